/*
 * Process-wide singleton that records one app start: setStartOnce stores the start uptime and
 * transaction, setColdStartOnce the start kind, markEndUptime the end, and getElapsedMillis
 * combines them under the instance lock.
 */
package io.sentry.android.core;

import android.os.SystemClock;

import io.sentry.ITransaction;

public final class AppStartTracker {
  public static final AppStartTracker instance = new AppStartTracker();
  public Long startMillis;
  public Long endMillis;
  public Boolean coldStart = null;
  public ITransaction transaction;

  // Null until start, end and cold-start flag are all known, or when the span reaches a minute.
  public synchronized Long getElapsedMillis() {
    if (startMillis == null || endMillis == null || coldStart == null) {
      return null;
    }

    // For example, start 1200 and end 3700 give 2500, while a gap of 60000 or more returns null.
    final long elapsedMillis = endMillis - startMillis;
    if (elapsedMillis >= 60000) {
      return null;
    }
    return elapsedMillis;
  }

  public synchronized void markEndUptime() {
    endMillis = SystemClock.uptimeMillis();
  }

  public synchronized void setColdStartOnce(boolean coldStart) {
    if (this.coldStart != null) {
      return;
    }

    this.coldStart = coldStart;
  }

  public synchronized void setStartOnce(long startTimeUptime, ITransaction transaction) {
    // The start locks only once a non-null transaction is stored; until then, later calls
    // overwrite it.
    if (this.transaction != null && startMillis != null) {
      return;
    }

    this.transaction = transaction;
    startMillis = startTimeUptime;
  }
}
