/*
 * Click listener that sends a back press to a FilePreview_Activity.
 */
package app.filedetail;

import android.view.View;

import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail.FilePreview_Activity;

public final class BackPressClickListener implements View.OnClickListener {
    /**
     * Chosen by the creator, but case 0 and every other value both call onBackPressed, so the
     * value does not change what a click does.
     */
    public final int mode;

    public final FilePreview_Activity activity;

    public BackPressClickListener(FilePreview_Activity filePreview_Activity, int i) {
        this.mode = i;
        this.activity = filePreview_Activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        FilePreview_Activity filePreview_Activity = this.activity;
        switch (i) {
            case 0:
                filePreview_Activity.onBackPressed();
                return;
            default:
                filePreview_Activity.onBackPressed();
                return;
        }
    }
}
