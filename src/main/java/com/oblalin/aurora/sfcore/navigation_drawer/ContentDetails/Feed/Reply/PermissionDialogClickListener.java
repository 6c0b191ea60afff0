/*
 * Handles dialog button clicks for the reply fragment, with action choosing the effect. Action 0
 * opens this app's entry in the system application details settings. Action 1 clears the
 * fragment's isPendingPost flag, and any other value clears isFormatSupported; both of these then
 * dismiss the dialog.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public final class PermissionDialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final ReplyFragment fragment;

    public PermissionDialogClickListener(ReplyFragment replyFragment, int action) {
        this.action = action;
        this.fragment = replyFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int action = this.action;
        // Action 0 does not call dismiss() here; only the two flag-clearing actions do.
        if (action != 0) {
            if (action != 1) {
                this.fragment.isFormatSupported = false;
                dialogInterface.dismiss();
                return;
            } else {
                this.fragment.isPendingPost = false;
                dialogInterface.dismiss();
                return;
            }
        }
        ReplyFragment replyFragment = this.fragment;
        int defaultZero = ReplyFragment.DEFAULT_ZERO;
        // The package scheme combined with the host activity's package name points the settings
        // screen at this app's own details page.
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", replyFragment.getActivity().getPackageName(), null));
        // Adds FLAG_ACTIVITY_NEW_TASK so the settings screen starts in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        replyFragment.startActivity(intent);
    }
}
