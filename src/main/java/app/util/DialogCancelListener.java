/*
 * Dialog button handler whose id only chooses between doing nothing, cancelling and dismissing;
 * the button index is ignored.
 */
package app.util;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnClickListener {
    public final int id;

    public DialogCancelListener(int i) {
        this.id = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Ids 0 and 4 do nothing. Ids 1 and 5 cancel, which also notifies any OnCancelListener
        // before dismissing. Ids 2, 3, 6 and any other id dismiss without that notification.
        switch (this.id) {
            case 0:
                return;
            case 1:
                dialogInterface.cancel();
                return;
            case 2:
                dialogInterface.dismiss();
                return;
            case 3:
                dialogInterface.dismiss();
                return;
            case 4:
                return;
            case 5:
                dialogInterface.cancel();
                return;
            case 6:
                dialogInterface.dismiss();
                return;
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
