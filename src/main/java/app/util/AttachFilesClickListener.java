/*
 * Closes an attachment dialog when one of its views is clicked; for any kind other than 0 it first
 * asks the callback held by the ErrorReporter to attach files.
 */
package app.util;

import android.view.View;

import com.oblalin.aurora.sfcore.utils.DialogUtil$CallBackDialogUtil;

public final class AttachFilesClickListener implements View.OnClickListener {
    public final int kind;
    public final ErrorReporter dialogUtil;
    public final androidx.appcompat.app.AlertDialog dialog;

    public AttachFilesClickListener(ErrorReporter errorReporter, androidx.appcompat.app.AlertDialog dialog, int kind) {
        this.kind = kind;
        dialogUtil = errorReporter;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (kind) {
            case 0 -> {
                dialog.dismiss();
            }
            default -> {
                ((DialogUtil$CallBackDialogUtil) dialogUtil.callback).attachFiles();
                dialog.dismiss();
            }
        }
    }
}
