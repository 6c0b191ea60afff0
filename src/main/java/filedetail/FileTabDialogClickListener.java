package filedetail;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

/**
 * Buttons of the "permission required" dialog of the file preview: {@code kind} 1 opens the app's
 * system settings so the permission can be granted, 0 cancels.
 */
public final class FileTabDialogClickListener implements DialogInterface.OnClickListener {
    private final Fragment fragment;
    private final int kind;

    public FileTabDialogClickListener(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Context context = fragment.getContext();
        if (kind == 1 && context != null) {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", context.getPackageName(), null));
            fragment.startActivity(intent);
        }
    }
}
