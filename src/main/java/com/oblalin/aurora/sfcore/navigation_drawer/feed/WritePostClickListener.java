/*
 * Dispatches clicks on the post-writing screen by type code: 0 opens the private site dialog, 1
 * and 2 act as the back button, 3 offers attachment choices unless the limit is reached, and any
 * other value opens the list of attached files. Each action goes through the WritePostActivity
 * held in the field and its errorReporter.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.feed;

import json.JsonParser;
import tracking.TrackingSettings;
import util.AppUtils;
import app.util.ErrorReporter;

import android.content.Intent;
import android.view.View;

import com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.AttachedFiles.AttachedFiles_Activity;

public final class WritePostClickListener
		implements View.OnClickListener {
	public final int               type;
	public final WritePostActivity activity;

	public WritePostClickListener(WritePostActivity activity, int type) {
		this.type = type;
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
        switch (this.type) {
            case 0: {
                this.activity.errorReporter.showPrivateSiteDialog(this.activity, false, false);
                break;
            }
            case 1: {
                int defaultCode = WritePostActivity.defaultCode;
                this.activity.onBackPressed();
                break;
            }
            case 2: {
                int defaultCode = WritePostActivity.defaultCode;
                this.activity.onBackPressed();
                break;
            }
            case 3: {
                // at most 10 attachments; otherwise offer the upload options
                int size = this.activity.attachedFiles.size();
                ErrorReporter errorReporter = this.activity.errorReporter;
                // With 10 files attached the limit dialog shows; with 9 the upload options still
                // open.
                if (size >= 10)
                    errorReporter.showAttachmentLimitDialog(this.activity);
                else
                {
                    boolean trackingEnabled = TrackingSettings.getInstance().isTrackingEnabled();
                    // Tablets get a popup anchored on the plus icon with the transparent view;
                    // phones get a dialog. Both receive the activity's all-file-types flag and the
                    // current tracking setting.
                    if (AppUtils.isTabletDevice()) {
                        errorReporter.showAttachmentPopup(this.activity, this.activity.inputText, this.activity, this.activity.plusIcon, this.activity.transparentView, this.activity.canUploadAllFileTypes, trackingEnabled, true);
                    } else {
                        errorReporter.showAttachmentDialog(this.activity, this.activity.inputText, this.activity.canUploadAllFileTypes, trackingEnabled);
                    }
                }
                // Bottom panels close on every path of this case, the limit dialog included.
                this.activity.closeBottomPanels();
                break;
            }
            default: {
                // With no files attached the click does nothing.
                if (this.activity.attachedFiles.size() > 0) {
                    JsonParser jsonParser = new JsonParser();
                    Intent intent1 = new Intent(this.activity, AttachedFiles_Activity.class);
                    // The attachment list travels as a JSON string under the attachedfiles key,
                    // and request code 250 is what the activity's result handler will receive for
                    // this screen.
                    intent1.putExtra("attachedfiles", jsonParser.toJson(this.activity.attachedFiles));
                    intent1.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    this.activity.startActivityForResult(intent1, 250);
                }
                break;
            }
        }
	}
}
