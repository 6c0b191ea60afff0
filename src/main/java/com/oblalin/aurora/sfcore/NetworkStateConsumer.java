/*
 * Receives network state updates from an RxJava stream and, for each one, posts a kind-0
 * UiTaskRunnable to the held activity's UI thread to apply it.
 */
package com.oblalin.aurora.sfcore;

import app.core.ads.StateHolder;

import io.reactivex.functions.Consumer;

public final class NetworkStateConsumer implements Consumer<StateHolder> {
   public final NetworkActivity activity;

   public NetworkStateConsumer(NetworkActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void accept(StateHolder state) {
      UiTaskRunnable task = new UiTaskRunnable(0, this, state);
      this.activity.runOnUiThread(task);
   }
}
