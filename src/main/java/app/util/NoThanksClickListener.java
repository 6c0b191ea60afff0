/*
 * Click handler that dismisses a bottom sheet. Ids 0 and 1 only dismiss it, while any other id
 * first records a "no-thanks" analytics event.
 */
package app.util;

import android.view.View;

import app.analytics.AnalyticsTracker;
import app.bottomsheet.AlertsBottomSheet;

public final class NoThanksClickListener implements View.OnClickListener {
    public final AlertsBottomSheet dialog;
    public final int id;

    public NoThanksClickListener(AlertsBottomSheet dialog, int id) {
        this.id = id;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.id;
        androidx.appcompat.app.AppCompatDialog dialog = this.dialog;
        switch (i) {
            case 0:
                dialog.dismiss();
                return;
            case 1:
                dialog.dismiss();
                return;
            default:
                AnalyticsTracker.getInstance();
                AnalyticsTracker.getInstance().trackEvent("no-thanks");
                dialog.dismiss();
                return;
        }
    }
}
