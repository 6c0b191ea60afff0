/*
 * Click handler for a site detail dialog whose mode picks the action: 0 dismisses the dialog, and
 * any other value calls SiteDetailBase_Activity.onConfirmClicked with the stored activity.
 */
package app.activity;

import android.content.DialogInterface;

import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SiteDetailBase_Activity;

public final class SiteDetailDialogListener implements android.content.DialogInterface.OnClickListener {

    public final int mode;
    public final SiteDetailBase_Activity activity;

    public SiteDetailDialogListener(SiteDetailBase_Activity siteDetailBase_Activity, int mode) {
        this.mode = mode;
        this.activity = siteDetailBase_Activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The clicked button index i is ignored; only mode decides.
        switch (mode) {
            case 0:
                dialogInterface.dismiss();
                return;
            default:
                SiteDetailBase_Activity.onConfirmClicked(this.activity);
                return;
        }
    }
}
