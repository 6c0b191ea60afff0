/*
 * Adapts a SwipeRefreshLayout pull-to-refresh gesture to a generated listener: each onRefresh call
 * forwards to the held listener's _internalCallbackOnRefresh with the fixed id 1, so one adapter
 * always reports the same id.
 */
package app.refresh2;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.oblalin.aurora.sfcore.generated.callback.OnRefreshListener;
import com.oblalin.aurora.sfcore.generated.callback.OnRefreshListener$Listener;

public final class RefreshListenerAdapter implements SwipeRefreshLayout.OnRefreshListener {
  public final OnRefreshListener$Listener listener;

  public RefreshListenerAdapter(OnRefreshListener$Listener listener) {
    this.listener = listener;
  }

  @Override
  public void onRefresh() {
    int callbackId = 1;
    listener._internalCallbackOnRefresh(callbackId);
  }
}
