package retrofit2;

import java.util.concurrent.CompletableFuture;

/** The future result of a call; cancelling it with interruption cancels the call. */
public final class d_2<T> extends CompletableFuture<T> {

    private final Call<?> call;

    public d_2(Call<?> call) {
        this.call = call;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        if (mayInterruptIfRunning) {
            call.cancel();
        }
        return super.cancel(mayInterruptIfRunning);
    }
}
