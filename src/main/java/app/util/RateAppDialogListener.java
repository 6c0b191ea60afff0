/*
 * Handles the rate-app prompt buttons, and both branches dismiss the dialog first. Id 0 opens the
 * store page, logs a "rated" event and records in DatabaseCache that the app was rated. Any other
 * id logs "cancel".
 */
package app.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.analytics.AnalyticsTracker;
import app.database.queries.DatabaseCache;

public final class RateAppDialogListener implements DialogInterface.OnClickListener {
    public final int id;
    public final RatingClickListener dialogOwner;

    public RateAppDialogListener(RatingClickListener ratingClickListener, int i) {
        this.id = i;
        this.dialogOwner = ratingClickListener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        String packageName;
        switch (this.id) {
            case 0:
                dialogInterface.dismiss();
                Context context = this.dialogOwner.getContext();
                packageName = context.getPackageName();
                try {
                     packageName = "com.oblalin.aurora";

                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName)));
                } catch (ActivityNotFoundException unused) {
                    // If this fallback also finds no activity, the exception escapes, and the
                    // "rated" event and markAppRated are skipped.
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                }
                AnalyticsTracker.getInstance();
                AnalyticsTracker.getInstance().trackEvent("rated");
                DatabaseCache.getInstance().markAppRated();
                return;
            default:
                dialogInterface.dismiss();
                AnalyticsTracker.getInstance();
                AnalyticsTracker.getInstance().trackEvent("cancel");
                return;
        }
    }
}
