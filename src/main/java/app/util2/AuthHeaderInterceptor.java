/*
 * Rewrites each outgoing OkHttp request's URL through AppUtils.normalizeBaseUrl and adds the
 * current access token as a Bearer Authorization header. The token is read again from preferences
 * on every request.
 */
package app.util2;

import java.io.IOException;

import androidx.annotation.NonNull;

import app.net.AppPreferences;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import util.AppUtils;

public final class AuthHeaderInterceptor implements Interceptor {

    public AuthHeaderInterceptor() {
    }

    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request originalRequest = chain.request();

        String authToken = AppPreferences.getInstance().getAccessToken();

        // addHeader appends, so an Authorization header already on the request is kept beside this
        // one.
        Request requestWithHeaders = chain.request()
                .newBuilder()
                .url(AppUtils.normalizeBaseUrl(originalRequest.url().toString()))
                .addHeader("Authorization", String.format("Bearer %s", authToken))
                .build();
        return chain.proceed(requestWithHeaders);
    }
}
