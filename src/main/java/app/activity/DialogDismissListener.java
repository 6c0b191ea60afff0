/*
 * Resets the activity's isUpdateDialogShown flag to false when the dialog is dismissed. The
 * activity must be the second package's BaseActivity, or the cast throws ClassCastException on
 * dismiss.
 */
package app.activity;

import android.content.DialogInterface;

import com.oblalin.aurora.commons.activity.BasePermissionActivity;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.BaseActivity;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final BasePermissionActivity activity;
    public DialogDismissListener(BasePermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(final DialogInterface d) {
        ((BaseActivity)activity).isUpdateDialogShown = false;
    }
}
