package io.sentry.android.core.internal.gestures;

import io.sentry.ITransaction;

/**
 * The gesture listener's state: the UI transaction it started last, which is cleared from the
 * scope only while the scope still holds it.
 */
public final class e_2 {

  public ITransaction Y;
}
