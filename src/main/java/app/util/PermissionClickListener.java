/*
 * Handles a button in an attachment dialog by asking the hosting activity to check a permission,
 * then dismissing the dialog. enabled picks request code 13 over 15; kind picks the callback: 0
 * treats target as an ErrorReporter with callback mode 1, any other value as a FeedDialogHelper
 * with mode 3.
 */
package app.util;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import app.util2.FeedDialogHelper;

import com.oblalin.aurora.commons.activity.BasePermissionActivity;

public final class PermissionClickListener implements View.OnClickListener {
    public final int kind;
    public final Activity activity;
    public final AlertDialog dialog;
    public final boolean enabled;
    /**
     * Its type must match kind, ErrorReporter for 0 and FeedDialogHelper otherwise, or the cast in
     * onClick throws ClassCastException.
     */
    public final Object target;

    public PermissionClickListener(Object object, boolean z, FragmentActivity fragmentActivity, AlertDialog dialog, int n) {
        this.kind = n;
        this.target = object;
        this.enabled = z;
        this.activity = fragmentActivity;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                if (this.enabled) {
                    ((BasePermissionActivity) this.activity).checkForPermission(13, new AttachmentOptionCallback((ErrorReporter) this.target, this.dialog, 1));
                    // The dialog is dismissed only after the permission check has been handed its
                    // callback, which holds a reference to the same dialog.
                    this.dialog.dismiss();
                    return;
                }
                ((BasePermissionActivity) this.activity).checkForPermission(15, new AttachmentOptionCallback((ErrorReporter) this.target, this.dialog, 1));
                this.dialog.dismiss();
                return;
            default:
                if (this.enabled) {
                    ((BasePermissionActivity) this.activity).checkForPermission(13, new AttachmentOptionCallback((FeedDialogHelper) this.target, this.dialog, 3));
                    this.dialog.dismiss();
                    return;
                }
                ((BasePermissionActivity) this.activity).checkForPermission(15, new AttachmentOptionCallback((FeedDialogHelper) this.target, this.dialog, 3));
                this.dialog.dismiss();
                return;
        }
    }
}
