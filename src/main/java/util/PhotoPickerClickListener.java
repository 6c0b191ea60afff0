package util;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.oblalin.aurora.commons.activity.BasePermissionActivity;

import app.util.AttachmentOptionCallback;
import app.util2.FeedDialogHelper;

/**
 * The "select from photos" row of the attachment sheet: asks for the gallery permission, code 13
 * (photos and videos) when video may be attached, else 15 (photos only); once granted the helper's
 * dialog callback opens the picker. The sheet closes right after the request.
 */
public final class PhotoPickerClickListener implements View.OnClickListener {

    public final FeedDialogHelper callback;
    public final boolean isVideoAllowed;
    public final Activity activity;
    public final AlertDialog dialog;
    /** The sheet that asked: 1 is the compose attachment sheet. */
    public final int source;

    /**
     * The activity must be a BasePermissionActivity, or onClick throws ClassCastException.
     */
    public PhotoPickerClickListener(FeedDialogHelper callback, boolean isVideoAllowed, Activity activity, AlertDialog dialog, int source) {
        this.callback = callback;
        this.isVideoAllowed = isVideoAllowed;
        this.activity = activity;
        this.dialog = dialog;
        this.source = source;
    }

    @Override
    public void onClick(View view) {
        ((BasePermissionActivity) activity)
                .checkForPermission(isVideoAllowed ? 13 : 15, new AttachmentOptionCallback(callback, dialog, 3));
        dialog.dismiss();
    }
}
