/*
 * Handles dialog button clicks, with kind choosing whether the button dismisses, cancels, keeps
 * the dialog open or notifies the ErrorReporter's callback.
 */
package app.util;

import android.content.DialogInterface;

import com.oblalin.aurora.sfcore.utils.DialogUtil$CallBackDialogUtil;

public final class DialogButtonClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final ErrorReporter dialogUtil;

    public DialogButtonClickListener(ErrorReporter errorReporter, int kind) {
        this.kind = kind;
        dialogUtil = errorReporter;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (kind) {
            case 0 -> {
                // Dismissed before posting, so the callback runs with the dialog already closed.
                dialogInterface.dismiss();
                ((DialogUtil$CallBackDialogUtil) dialogUtil.callback).postFromDialogCallback();
            }
            case 1, 3, 6, 8, 9, 11, 12 -> dialogInterface.dismiss();
            case 2 -> {
                // this button leaves the dialog open
            }
            case 4 -> dialogInterface.dismiss();
            // Reports "discard" and does not dismiss the dialog itself.
            case 5 -> ((DialogUtil$CallBackDialogUtil) dialogUtil.callback).ok("discard");
            // cancel() also notifies any OnCancelListener set on the dialog, which dismiss() does
            // not.
            case 7, 10 -> dialogInterface.cancel();
            default -> dialogInterface.dismiss();
        }
    }
}
