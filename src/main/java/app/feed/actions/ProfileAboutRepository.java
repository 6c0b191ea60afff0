package app.feed.actions;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.about.AboutResponse;
import app.network6.DataResponse;
import app.network6.ErrorResponse;
import app.network6.ResponseHolder;
import app.network6.StatusDataResponse;
import app.share.BaseShareHandler;

import com.google.gson.Gson;

import java.util.Map;
import java.util.WeakHashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Saves the profile's about text (with time zone, names and language) for the about editor: each
 * request posts its outcome, held as the zeus network layer holds responses, to the live data it returns.
 */
public final class ProfileAboutRepository extends BaseShareHandler {
    public static ProfileAboutRepository instance;

    @Override
    public LiveData createRequest(String tag, WeakHashMap<String, Object> params) {
        final MutableLiveData liveData = new MutableLiveData();
        final Map<String, Object> payload = params;
        restApi.updateAboutMe(params).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                // Posted as the about editor's save handler reads it: a body as a StatusDataResponse
                // holding the response (its body read as an AboutResponse), no body as a
                // DataResponse, a failed call as null.
                ResponseHolder holder = null;
                if (response.isSuccessful() && response.errorBody() == null) {
                    if (response.body() != null) {
                        StatusDataResponse success = new StatusDataResponse();
                        success.headers = payload;
                        Gson gson = new Gson();
                        success.data = Response.success(gson.fromJson(gson.toJsonTree(response.body()), AboutResponse.class), response.raw());
                        holder = new ResponseHolder(success);
                    } else {
                        DataResponse empty = new DataResponse();
                        empty.headers = payload;
                        holder = new ResponseHolder(empty);
                    }
                }
                liveData.postValue(holder);
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                t.printStackTrace();
                ErrorResponse failure = new ErrorResponse(t);
                failure.headers = payload;
                liveData.postValue(new ResponseHolder(failure));
            }
        });
        return liveData;
    }
}
