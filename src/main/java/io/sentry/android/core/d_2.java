package io.sentry.android.core;

/**
 * The lifecycle watcher's end-of-session task: once the app has stayed in the background long
 * enough, the session of the watcher's hub ends (see ActionRunnable kind 26).
 */
public final class d_2 {

  /** The watcher state whose hub the session belongs to. */
  public final a_2 a;

  public d_2(a_2 watcher) {
    this.a = watcher;
  }
}
