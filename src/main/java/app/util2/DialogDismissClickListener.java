/*
 * Handles a click on an alerts bottom sheet by dismissing it. Action 0 does only that, while any
 * other code first logs a "no-thanks" rate-app event through AnalyticsLogger.
 */
package app.util2;

import android.view.View;

import app.bottomsheet.AlertsBottomSheet;
import app.analytics4.AnalyticsLogger;

public final class DialogDismissClickListener implements View.OnClickListener {

    public final AlertsBottomSheet dialog;

    public final int action;

    public DialogDismissClickListener(AlertsBottomSheet dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                dialog.dismiss();
                break;
            default:
                AnalyticsLogger.getInstance().logRateApp("no-thanks");
                dialog.dismiss();
                break;

        }
    }
}
