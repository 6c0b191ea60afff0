/*
 * Builds a one-off Retrofit client pointed at the Twitter API base URL and starts an asynchronous
 * access-token request with the given field map. The caller gets a LiveData straight away. That
 * LiveData is handed to the enqueued callback along with the map, so it stays empty until the call
 * completes.
 */
package app.livedata;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.oblalin.aurora.sfcore.deeplink.DeepLinkRestInterface;

import java.util.WeakHashMap;

import app.base.ApiTask;
import app.util.JsonConverterFactory;
import app.util.ShareUrls;
import okhttp3.OkHttpClient;
import okhttp3.MultipartBody;
import retrofit2.Retrofit;

public final class TwitterAccessTokenRepository extends ApiTask {
    public static TwitterAccessTokenRepository instance;

    @Override
    public final LiveData runRequest(String str, WeakHashMap map, MultipartBody.Part type) {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        OkHttpClient client = clientBuilder.build();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        JsonConverterFactory converterFactory = new JsonConverterFactory();
        retrofitBuilder.addConverterFactory(converterFactory);
        // Retrofit requires a base URL ending in "/", which twitterApiUrl satisfies.
        retrofitBuilder.baseUrl(ShareUrls.twitterApiUrl);
        retrofitBuilder.callFactory(client);
        Retrofit retrofit = retrofitBuilder.build();
        MutableLiveData twitterAccessTokenData = new MutableLiveData();
        retrofit.create(DeepLinkRestInterface.class).getTwitterAccessToken(map).enqueue(new RetrofitResultCallback(map, twitterAccessTokenData, 0));
        return twitterAccessTokenData;
    }
}
