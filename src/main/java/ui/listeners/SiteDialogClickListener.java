/*
 * Dialog button handler for the site detail activity. Kind 0 only dismisses the dialog; any other
 * kind goes back through the activity. The button pressed is ignored.
 */
package ui.listeners;

import android.content.DialogInterface;

import com.oblalin.aurora.zeus.navigation_drawer.A_Home.SiteDetailBase_Activity;

public final class SiteDialogClickListener implements
        DialogInterface.OnClickListener {

    public final int kind;
    public final SiteDetailBase_Activity activity;

    public SiteDialogClickListener(SiteDetailBase_Activity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                dialog.dismiss();
                return;
            default:
                // The dispatcher runs an enabled registered back callback if there is one;
                // otherwise it falls back to the activity's default back behavior.
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
        }
    }

}
