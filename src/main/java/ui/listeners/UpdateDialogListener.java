/*
 * Click listener for the app-update dialog: kind 0 is the update button, 1 the later button and
 * any other kind an ok button. Each records a softForceAction analytics event with its own label.
 * Update opens this app's store listing by its package name.
 */
package ui.listeners;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.oblalin.aurora.zeus.navigation_drawer.A_Home.BaseActivity;

import analytics2.AnalyticsEvent;

/**
 * Update Dialog Listener
 */
public final class UpdateDialogListener implements DialogInterface.OnClickListener {
    public final BaseActivity activity;
    public final int kind;

    public UpdateDialogListener(BaseActivity baseActivity, int kind) {
        this.kind =kind;
        this.activity = baseActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {

        switch (kind){
            case 0:
                int noFlags = BaseActivity.NO_FLAGS;
                String packageName = activity.getPackageName();

                try {
                    // If no activity handles the store-app URI, the web store page opens instead;
                    // if that also fails, the exception escapes and the flag and event below are
                    // skipped.
                    activity.startActivity((new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName))));
                } catch (ActivityNotFoundException e) {
                    activity.startActivity((new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName))));
                }

                activity.isUpdateDialogShown = false;
                activity.trackUpdateEvent(AnalyticsEvent.softForceAction, null, "update");
                break;

            case 1:
                activity.isUpdateDialogShown = false;
                activity.trackUpdateEvent(AnalyticsEvent.softForceAction, null, "later");
                break;
                // Unlike update and later, ok records the event but leaves isUpdateDialogShown
                // unchanged.
                default:
                     int flags = BaseActivity.NO_FLAGS;
                    activity.trackUpdateEvent(AnalyticsEvent.softForceAction, null, "ok");
        }


    }
}
