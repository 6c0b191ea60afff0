/*
 * Shared singleton holding a tri-state enabled flag, which stays null until setEnabled is first
 * called.
 */
package io.sentry.android.core;

public final class EnabledFlag {

  public final static EnabledFlag instance = new EnabledFlag();

  public Boolean enabled = null;

  public synchronized void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }
}
