/*
 * Closes the file preview screen when a view is tapped, by calling onBackPressed on the activity
 * it was created with; every action value takes this same path.
 */
package app.download;

import android.view.View;

import com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.FileDetail.FilePreview_Activity;

public final class BackClickListener implements View.OnClickListener {
    public final int action;
    public final FilePreview_Activity activity;

    public BackClickListener(FilePreview_Activity filePreview_Activity, int i) {
        this.action = i;
        this.activity = filePreview_Activity;
    }

    @Override
    public final void onClick(View view) {
        // The action value has no effect here, because both the 0 branch and the default branch go
        // back.
        switch (this.action) {
            case 0:
                this.activity.onBackPressed();
                return;
            default:
                this.activity.onBackPressed();
                return;
        }
    }
}
