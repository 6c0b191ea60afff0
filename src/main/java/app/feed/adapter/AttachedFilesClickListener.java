/*
 * Handles clicks on the attached-files screen using an action code fixed at construction. Code 0
 * runs the screen's back handling. Any other code turns activity.attachments and
 * activity.attachmentList into JSON, sends them as the "fileresult" and "fileresultRemoved" extras
 * with result code 250, and finishes the screen.
 */
package app.feed.adapter;

import android.content.Intent;
import android.view.View;

import com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.AttachedFiles.AttachedFiles_Activity;

import json.JsonParser;

public final class AttachedFilesClickListener implements View.OnClickListener {
    // 0: go back, otherwise return the attached and removed files to the caller
    public final int action;
    public final AttachedFiles_Activity activity;

    public AttachedFilesClickListener(AttachedFiles_Activity attachedFiles_Activity, int action) {
        this.action = action;
        this.activity = attachedFiles_Activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        AttachedFiles_Activity activity = this.activity;
        switch (action) {
            case 0:
                activity.onBackPressed();
                return;
            default:
                JsonParser parse = new JsonParser();
                String filesJson = parse.toJson(activity.attachments);
                Intent intent = new Intent();
                intent.putExtra("fileresult", filesJson);
                intent.putExtra("fileresultRemoved", parse.toJson(activity.attachmentList));
                // setResult must run before finish so the caller receives code 250 and both
                // extras.
                activity.setResult(250, intent);
                activity.finish();
                return;
        }
    }
}
