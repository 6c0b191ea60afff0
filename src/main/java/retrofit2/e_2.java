package retrofit2;

import java.util.concurrent.CompletableFuture;

/**
 * Completes a call's future: kind 0 with the body of a successful response (else an
 * HttpException), any other kind with the response itself. The adapter that made the call is not needed.
 */
public final class e_2<T> implements Callback<T> {

    private final int kind;
    private final CompletableFuture<Object> future;

    @SuppressWarnings("unchecked")
    public e_2(int kind, Object adapter, CompletableFuture<?> future) {
        this.kind = kind;
        this.future = (CompletableFuture<Object>) future;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (kind != 0) {
            future.complete(response);
        } else if (response.isSuccessful()) {
            future.complete(response.body());
        } else {
            future.completeExceptionally(new HttpException(response));
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        future.completeExceptionally(t);
    }
}
