package app.feed.actions;

import androidx.lifecycle.d0_2;
import androidx.lifecycle.h0_2;

import app.network8.FailureResponse;
import app.network8.ResponseWrapper;
import app.network8.SuccessResponse;
import app.share.BaseShareHandler;

import java.util.Map;
import java.util.WeakHashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Saves the profile's about text (with time zone, names and language) for the about editor: each
 * request posts its outcome, wrapped, to the live data it returns.
 */
public final class ProfileAboutRepository extends BaseShareHandler {
    public static ProfileAboutRepository instance;

    @Override
    public d0_2 createRequest(String tag, WeakHashMap<String, Object> params) {
        final h0_2 liveData = new h0_2();
        final Map<String, Object> payload = params;
        restApi.updateAboutMe(params).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if (response.isSuccessful() && response.errorBody() == null && response.body() != null) {
                    SuccessResponse success = new SuccessResponse();
                    success.headers = payload;
                    success.data = response;
                    liveData.m(new ResponseWrapper(success));
                } else {
                    FailureResponse failure = new FailureResponse();
                    failure.headers = payload;
                    liveData.m(new ResponseWrapper(failure));
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                t.printStackTrace();
                FailureResponse failure = new FailureResponse();
                failure.headers = payload;
                liveData.m(new ResponseWrapper(failure));
            }
        });
        return liveData;
    }
}
