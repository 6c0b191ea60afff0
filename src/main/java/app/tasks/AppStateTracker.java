package app.tasks;

import com.google.android.gms.internal.firebase_perf.b1_2;
import com.google.firebase.perf.internal.zza$zza;

import java.lang.ref.WeakReference;

/**
 * Base class for tracking app state. An instance is a {@link zza$zza} listener for app state
 * information coming from the {@link ApiResponseHandler} monitor.
 */
public abstract class AppStateTracker implements zza$zza {
  private ApiResponseHandler monitor;
  private b1_2 appState =
      b1_2.APPLICATION_PROCESS_STATE_UNKNOWN;
  private boolean registered = false;
  /**
   * One reference object is kept so that unregister removes exactly the entry register added.
   */
  private WeakReference<zza$zza> weakListener;

  public AppStateTracker(ApiResponseHandler monitor) {
    this.monitor = monitor;
    // The monitor holds only a weak reference, so registering does not keep this tracker alive.
    this.weakListener = new WeakReference<zza$zza>(this);
  }

  /** Records the first known state; a later change to another known state becomes FOREGROUND_BACKGROUND. */
  @Override
  public void zza(b1_2 state) {
    if (appState == b1_2.APPLICATION_PROCESS_STATE_UNKNOWN) {
      appState = state;
    } else if (appState != state
        && state != b1_2.APPLICATION_PROCESS_STATE_UNKNOWN) {
      appState = b1_2.FOREGROUND_BACKGROUND;
    }
  }

  public final void register() {
    if (registered) {
      return;
    }
    // The state is seeded from the monitor before joining its clients, so updates arriving
    // afterwards merge with it.
    appState = monitor.currentAppState;
    // The client collection is shared with the monitor, so adds and removes lock on it.
    synchronized (monitor.appStateClients) {
      monitor.appStateClients.add(weakListener);
    }
    registered = true;
  }

  public final void unregister() {
    if (!registered) {
      return;
    }
    synchronized (monitor.appStateClients) {
      monitor.appStateClients.remove(weakListener);
    }
    registered = false;
  }

  /**
   * Increments the monitor's counter by one; the argument is not used.
   */
  public final void incrementCount(int count) {
    // The count is always one regardless of the argument.
    monitor.metricCount.addAndGet(1);
  }

  public final b1_2 getAppState() {
    return appState;
  }
}
