package attachedfiles;

import android.content.Intent;
import android.view.View;

import com.oblalin.aurora.zeus.navigation_drawer.Feed.FileAttachement.AttachedFiles.AttachedFiles_Activity;

import json.JsonParser;

/**
 * Toolbar click handler of the zeus attached-files screen, where the action code picks what a
 * click does.
 */
public final class ToolbarClickListener implements View.OnClickListener {
    // 0: go back, otherwise return the attached and removed files to the caller
    public final int action;
    public final AttachedFiles_Activity activity;

    public ToolbarClickListener(AttachedFiles_Activity attachedFiles_Activity, int action) {
        this.action = action;
        this.activity = attachedFiles_Activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                activity.onBackPressed();
                return;
            default:
                // The files still attached and the ids of the removed ones go back as JSON
                // strings under "fileresult" and "fileresultRemoved" with result code 250.
                JsonParser parse = new JsonParser();
                Intent intent = new Intent();
                intent.putExtra("fileresult", parse.toJson(activity.attachedFiles));
                intent.putExtra("fileresultRemoved", parse.toJson(activity.items));
                activity.setResult(250, intent);
                activity.finish();
                return;
        }
    }
}
