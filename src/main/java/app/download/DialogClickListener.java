package app.download;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.FileDetail.FilePreview_Activity;

/**
 * Dialog button handler for the preview screen.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    // 0 closes the screen, 1 opens the app settings, anything else dismisses the dialog
    public final int action;
    public final FilePreview_Activity activity;

    public DialogClickListener(FilePreview_Activity filePreview_Activity, int i) {
        this.action = i;
        this.activity = filePreview_Activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        FilePreview_Activity filePreview_Activity = this.activity;
        switch (this.action) {
            case 0:
                filePreview_Activity.finish();
                return;
            case 1: {
                // Opens this app's system details page, where permissions can be changed; NEW_TASK
                // is added as for the other external launches.
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                        Uri.fromParts("package", filePreview_Activity.getPackageName(), null));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                filePreview_Activity.startActivity(intent);
                return;
            }
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
