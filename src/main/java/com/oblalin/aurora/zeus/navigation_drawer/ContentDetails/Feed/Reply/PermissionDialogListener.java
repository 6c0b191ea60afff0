/*
 * Acts on a button press in a dialog raised by a ReplyFragment, choosing the action from the
 * integer given at construction.
 */
package com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public final class PermissionDialogListener implements DialogInterface.OnClickListener {

    public final ReplyFragment fragment;

    public final int Feed;

    public PermissionDialogListener(ReplyFragment replyFragment, int discoverFeedConstant) {
        this.Feed = discoverFeedConstant;
        this.fragment = replyFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // 0 clears the video-exceeded flag and 1 the image-exceeded flag, each then dismissing the
        // dialog; 2 does nothing; any other value opens this app's details page in the system
        // settings.
        switch (this.Feed) {
            case 0:
                ReplyFragment fragment2 = this.fragment;
                fragment2.setVideoSizeExceededOrVideoDurationExceeded(false);

                dialogInterface.dismiss();
                return;
            case 1:
                ReplyFragment fragment3 = this.fragment;
                fragment3.setImage_exceeded(false);

                dialogInterface.dismiss();
                return;
            case 2:
                return;
            default:

                // The data URI is "package:" plus the host activity's package name, so the
                // fragment must be attached to an activity when this runs.
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", this.fragment.getActivity().getPackageName(), null));
                // The settings screen opens in its own task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.fragment.startActivity(intent);
                return;
        }
    }
}
