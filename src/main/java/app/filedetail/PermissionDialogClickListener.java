/*
 * Dialog button listener for the file tab fragment: mode 0 finishes the host activity, and any
 * other mode opens this app's page in the system settings. The button index passed to onClick is
 * ignored, so each dialog button needs its own instance with its own mode.
 */
package app.filedetail;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail.FileDetailFileTabFragment;

public final class PermissionDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;

    public final FileDetailFileTabFragment fragment;

    public PermissionDialogClickListener(FileDetailFileTabFragment fileDetailFileTabFragment, int i) {
        this.mode = i;
        this.fragment = fileDetailFileTabFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.mode;
        FileDetailFileTabFragment fileDetailFileTabFragment = this.fragment;
        switch (i2) {
            case 0:
                fileDetailFileTabFragment.getActivity().finish();
                return;
            default:
                // Uri.fromParts with the scheme "package" and this app's package name builds the
                // package URI that the application-details settings action uses to show this app.
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", fileDetailFileTabFragment.getActivity().getPackageName(), (String) null));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                fileDetailFileTabFragment.startActivity(intent);
                return;
        }
    }
}
