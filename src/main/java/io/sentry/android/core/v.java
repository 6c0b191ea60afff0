package io.sentry.android.core;

import androidx.lifecycle.LifecycleObserver;

/**
 * The crash reporter's app-lifecycle hook: the observer it keeps on the process lifecycle while
 * installed; closing it removes that observer (see ActionRunnable kind 27).
 */
public final class v {

  /** The lifecycle watcher registered on the process lifecycle. */
  public final LifecycleObserver f;

  public v(LifecycleObserver watcher) {
    this.f = watcher;
  }
}
