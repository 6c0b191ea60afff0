/*
 * Dialog button listener for FilePreview_Activity with the same two actions as the fragment
 * version. Mode 0 finishes the activity, and any other mode opens the app's details page in the
 * system settings. The clicked button index is not consulted.
 */
package app.filedetail;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail.FilePreview_Activity;

public final class PreviewDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;

    public final FilePreview_Activity activity;

    public PreviewDialogClickListener(FilePreview_Activity filePreview_Activity, int i) {
        this.mode = i;
        this.activity = filePreview_Activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.mode;
        FilePreview_Activity filePreview_Activity = this.activity;
        switch (i2) {
            case 0:
                filePreview_Activity.finish();
                return;
            default:
                // The settings page finds this app through a package URI built from the activity's
                // own package name, with no fragment part.
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", filePreview_Activity.getPackageName(), (String) null));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                filePreview_Activity.startActivity(intent);
                return;
        }
    }
}
