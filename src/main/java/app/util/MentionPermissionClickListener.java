/*
 * Handles a button in an attachment dialog: it hides the keyboard, asks the hosting activity to
 * check a permission with a callback built from the presenter and dialog, then dismisses the
 * dialog. Kind 0 uses request code 11 and tolerates a null edit text; any other kind uses 12.
 */
package app.util;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.oblalin.aurora.commons.activity.BasePermissionActivity;
import com.oblalin.aurora.sfcore.views.PostMentionTopicEditText;

public final class MentionPermissionClickListener implements View.OnClickListener {
    public final int kind;
    public final Activity activity;
    public final EditText editText;
    public final AlertDialog dialog;
    public final ErrorReporter presenter;

    /**
     * Only stores the arguments; onClick later casts the activity to BasePermissionActivity, so
     * any other activity fails with ClassCastException.
     */
    public MentionPermissionClickListener(ErrorReporter errorReporter, PostMentionTopicEditText postMentionTopicEditText, FragmentActivity fragmentActivity, AlertDialog dialog, int n) {
        this.kind = n;
        this.presenter = errorReporter;
        this.editText = postMentionTopicEditText;
        this.activity = fragmentActivity;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                EditText editText = this.editText;
                if (editText != null) {
                    AppUtils.hideKeyboard(editText);
                }
                ((BasePermissionActivity) this.activity).checkForPermission(11, new AttachmentOptionCallback(this.presenter, this.dialog, 1));
                this.dialog.dismiss();
                return;
            default:
                // Unlike case 0, the edit text reaches hideKeyboard without a null check.
                AppUtils.hideKeyboard(this.editText);
                ((BasePermissionActivity) this.activity).checkForPermission(12, new AttachmentOptionCallback(this.presenter, this.dialog, 1));
                this.dialog.dismiss();
                return;
        }
    }
}
