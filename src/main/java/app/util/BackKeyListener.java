/*
 * Dismisses a dialog and forwards a Back key press to the owning Activity; both id branches do the
 * same thing.
 */
package app.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
    public final Context context;
    public final Dialog dialog;
    public final int id;

    public BackKeyListener(Dialog dialog, Context context, int i) {
        this.id = i;
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        int i2 = this.id;
        Context context = this.context;
        Dialog dialog = this.dialog;
        switch (i2) {
            case 0:
                // Key code 4 is KEYCODE_BACK; any other key returns false, so the dialog handles
                // it normally.
                if (i != 4) {
                    return false;
                }
                dialog.dismiss();
                ((Activity) context).onBackPressed();
                return true;
            default:
                if (i != 4) {
                    return false;
                }
                dialog.dismiss();
                ((Activity) context).onBackPressed();
                return true;
        }
    }
}
