/*
 * Dispatches the post composer's button clicks on WritePostActivity by action code: 0 shows the
 * private-site alert, 1 and 2 go back, 3 opens the attachment picker, and any other value opens
 * the attached-files screen. It holds no state of its own; it reads and drives the activity's
 * fields, namely the attachment lists, dialog helpers and input views.
 */
package com.oblalin.aurora.zeus.navigation_drawer.Feed;

import com.oblalin.aurora.sfcore.navigation_drawer.feed.WritePostActivity;
import android.content.Intent;
import android.view.View;

import com.oblalin.aurora.zeus.navigation_drawer.Feed.FileAttachement.AttachedFiles.AttachedFiles_Activity;

import app.data2.SettingsStore;
import json.JsonParser;
import util.AppUtils;

public final class WritePostButtonClickListener implements View.OnClickListener {

    public final WritePostActivity activity;
    public final int action;

    public WritePostButtonClickListener(final WritePostActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                activity.dialogHelper.showPrivateSiteAlert(activity, false, false);
                break;
            case 1:
            case 2:
                activity.onBackPressed();
                break;
            case 3: {
                int attachmentCount = activity.attachments.size();
                // Ten is the cap: with 10 or more attachments, the limit dialog replaces the
                // picker.
                if (attachmentCount >= 10) {
                    activity.dialogHelper.showPostAttachmentLimitDialog(activity);
                } else {
                    boolean nativeVideoEnabled = SettingsStore.getPrefsInstance().isNativeVideoEnabled();
                    // Tablets get a picker anchored to the plus icon with the transparent overlay,
                    // while phones use the dialog helper. Both receive the native-video setting.
                    if (AppUtils.isTablet())
                        activity.tabletAttachmentHelper.showAttachmentDialog(activity, activity.inputText, activity, activity.plusIcon, activity.transparentView, true, nativeVideoEnabled);
                    else
                        activity.dialogHelper.showAttachmentDialog(activity, activity.inputText, true, nativeVideoEnabled);
                }
                // The recognition layout is collapsed even when the limit dialog was shown instead
                // of the picker.
                activity.collapseRecognitionLayout();
                break;
            }
            default:
                // With no attached files, the click does nothing.
                if (activity.attachedFiles.size() > 0) {
                    JsonParser jsonParser = new JsonParser();
                    Intent intent = new Intent(activity, AttachedFiles_Activity.class);
                    intent.putExtra("attachedfiles", jsonParser.toJson(activity.attachedFiles));
                    // Lets the started activity read content URIs carried in the intent.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // Request code 250 identifies this screen's result when it returns to
                    // WritePostActivity.
                    activity.startActivityForResult(intent, 250);
                }
        }
    }
}
