/*
 * Runtime exception whose stack trace is copied from a given thread rather than from the thread
 * that builds it.
 */
package io.sentry.android.core;

import util.DrawableUtils;

public final class ThreadStackException extends RuntimeException {

  public final Thread thread;

  public ThreadStackException(final Thread thread, final String message) {
    super(message);
    DrawableUtils.requireNonNull(thread, "Thread must be provided.");
    this.thread = thread;
    this.setStackTrace(thread.getStackTrace());
  }
}
