/*
 * Handles a click in an alert dialog by its action code: 0 only dismisses, while any other code
 * has the callback attach files before dismissing.
 */
package app.util2;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.oblalin.aurora.commons.utils.CallBackDialogUtil;

public final class DialogClickListener implements View.OnClickListener {

    public final AlertDialog dialog;
    public final FeedDialogHelper callback;

    public final int action;

    public DialogClickListener(FeedDialogHelper callback, AlertDialog dialog, int action) {
        this.action = action;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                dialog.dismiss();
                break;

            // callback.callback must be a CallBackDialogUtil, or this cast throws
            // ClassCastException.
            default:
                ((CallBackDialogUtil) callback.callback).attachFiles();
                dialog.dismiss();
                break;

        }
    }
}
