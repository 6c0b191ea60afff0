package io.sentry.android.core;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Session state of the app's lifecycle watcher: when the session was last updated (0 when reset)
 * and whether the current session is a fresh one.
 */
public final class a_2 {

  public final AtomicLong Z = new AtomicLong(0L);

  public final AtomicBoolean f0 = new AtomicBoolean(false);

  /** The hub whose sessions the watcher starts and ends. */
  public final io.sentry.IHub a = io.sentry.HubAdapter.getInstance();
}
