/*
 * Holds no state, so one instance can serve any number of dialogs.
 */
package app.activity;

import android.content.DialogInterface;

/* OnCancelListener that does nothing. */
public final class NoOpCancelListener implements DialogInterface.OnCancelListener {
    @Override
    public final void onCancel(final DialogInterface d) {
    }
}
