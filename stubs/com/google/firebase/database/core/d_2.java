// Stand-in for the Realtime Database's token listener that answers the connection on an executor.
package com.google.firebase.database.core;

import com.google.firebase.database.connection.ConnectionTokenProvider;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Hands each token result to the callback as a task on the executor.
 */
public final class d_2 implements TokenProvider.GetTokenCompletionListener {

    private final ScheduledExecutorService executor;
    private final ConnectionTokenProvider.GetTokenCallback callback;

    public d_2(ScheduledExecutorService executor, ConnectionTokenProvider.GetTokenCallback callback) {
        this.executor = executor;
        this.callback = callback;
    }

    @Override
    public void onSuccess(String token) {
        executor.execute(() -> callback.onSuccess(token));
    }

    @Override
    public void onError(String error) {
        executor.execute(() -> callback.onError(error));
    }
}
