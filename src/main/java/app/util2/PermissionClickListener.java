/*
 * Starts an attachment permission check from a dialog. It hides the keyboard, then asks the
 * activity, which must be a BasePermissionActivity, to check a permission with an
 * AttachmentOptionCallback, and then dismisses the dialog. Action 0 uses request code 11 and hides
 * the keyboard only when an edit text is present; any other action uses code 12.
 */
package app.util2;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import app.util.AttachmentOptionCallback;
import com.oblalin.aurora.commons.activity.BasePermissionActivity;
import com.oblalin.aurora.zeus.views.PostMentionTopicEditText;

import androidx.fragment.app.FragmentActivity;
import util.AppUtils;

public final class PermissionClickListener implements View.OnClickListener {

    public final Activity activity;
    public final AlertDialog dialog;
    public final EditText editText;
    public final int action;
    public final FeedDialogHelper callback;

    public PermissionClickListener(FeedDialogHelper callback, PostMentionTopicEditText editText, FragmentActivity activity, AlertDialog dialog, int action) {
        this.action = action;
        this.callback = callback;
        this.editText = editText;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:

                if (editText != null) {
                    AppUtils.hideKeyboard(editText);
                }
                ((BasePermissionActivity) activity)
                        .checkForPermission(
                                11,
                                new AttachmentOptionCallback(callback, dialog, 3));

                // The dialog is dismissed as soon as the permission check is started; the callback
                // built above still holds a reference to it.
                dialog.dismiss();
                break;
            default:
                AppUtils.hideKeyboard(editText);
                ((BasePermissionActivity) activity)
                        .checkForPermission(
                                12,
                                new AttachmentOptionCallback(callback, dialog, 3));
                dialog.dismiss();
                break;
        }
    }
}
