/*
 * Cancel listener that dismisses the dialog and finishes its activity, but only when that activity
 * is an AlertNotificationActivity; for any other BaseActivity a cancel does nothing here.
 */
package ui.listeners;

import android.content.DialogInterface;

import com.oblalin.aurora.zeus.navigation_drawer.A_Home.BaseActivity;
import com.oblalin.aurora.zeus.utils.AlertNotificationActivity;

/**
 * Handles exit on cancel dialog
 */
public final class ExitOnCancelListener implements DialogInterface.OnCancelListener {
    public final BaseActivity activity;

    public ExitOnCancelListener(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        int noFlags = BaseActivity.NO_FLAGS;
        BaseActivity baseActivity = activity;
        if (baseActivity instanceof AlertNotificationActivity) {
            dialogInterface.dismiss();
            baseActivity.finish();
        }
    }
}
