/*
 * Dialog button handler that reports the mention limit to a MentionLimitCallback, then dismisses
 * the dialog.
 */
package app.util;

import android.content.DialogInterface;

import com.oblalin.aurora.sfcore.utils.DialogUtil$MentionLimitCallback;

import app.util2.FeedDialogHelper;

public final class MentionLimitClickListener implements DialogInterface.OnClickListener {
    public final int id;
    public final Object param1;
    public final int param2;

    /**
     * Mind the argument order: the second parameter becomes param2, the value passed to the
     * callback, and the third becomes id.
     */
    public MentionLimitClickListener(Object obj, int i, int i2) {
        this.id = i2;
        this.param1 = obj;
        this.param2 = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.id;
        int i3 = this.param2;
        Object obj = this.param1;
        // Id 0 reads the callback from an ErrorReporter; any other id reads it from a
        // FeedDialogHelper's quaternary field. param1 must be of that type, or the cast throws.
        switch (i2) {
            case 0:
                ((DialogUtil$MentionLimitCallback) ((ErrorReporter) obj).callback).mentionLimitReached(i3);
                dialogInterface.dismiss();
                return;
            default:
                ((DialogUtil$MentionLimitCallback) ((FeedDialogHelper) obj).quaternary).mentionLimitReached(i3);
                dialogInterface.dismiss();
                return;
        }
    }
}
