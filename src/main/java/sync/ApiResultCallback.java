package sync;

import app.sync2.ApiCallback2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The result of a loader's request, handled by the shared request callback under the loader's
 * [kind] (9: attachment search, 10: external link details); [target] is the loader and [payload]
 * what that kind delivers to.
 */
public final class ApiResultCallback implements Callback<Object> {

    private final ApiCallback2 handler;

    public ApiResultCallback(int kind, Object target, Object payload) {
        this.handler = new ApiCallback2(kind, target, payload);
    }

    @Override
    public void onResponse(Call<Object> call, Response<Object> response) {
        handler.onResponse(call, response);
    }

    @Override
    public void onFailure(Call<Object> call, Throwable t) {
        handler.onFailure(call, t);
    }
}
