/*
 * Close-button handler for a dialog holding a text field: it hides the keyboard for the field,
 * calls ViewUtils.setAdjustResize on the dialog, and dismisses it.
 */
package app.util;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import app.image2.ViewUtils;

public final class ClearTextDialogListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int id;
    public final EditText textField;

    public ClearTextDialogListener(EditText editText, Dialog dialog, int i) {
        this.id = i;
        this.textField = editText;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.id;
        Dialog dialog = this.dialog;
        EditText editText = this.textField;
        switch (i) {
            // Both ids run the same three steps, and dismiss comes last so the first two act while
            // the dialog is still showing.
            case 0:
                AppUtils.hideKeyboard(editText);
                ViewUtils.setAdjustResize(dialog);
                dialog.dismiss();
                return;
            default:
                AppUtils.hideKeyboard(editText);
                ViewUtils.setAdjustResize(dialog);
                dialog.dismiss();
                return;
        }
    }
}
