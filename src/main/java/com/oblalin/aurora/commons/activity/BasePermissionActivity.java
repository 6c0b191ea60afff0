package com.oblalin.aurora.commons.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.oblalin.aurora.commons.callback.IAttachmentDialogCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Base activity that asks for the runtime permissions an attachment option needs before the
 * option runs. Request codes: 11 take a photo, 12 record a video, 13 pick photos or videos,
 * 15 pick photos.
 */
public abstract class BasePermissionActivity extends CommonNetworkActivity {

    private IAttachmentDialogCallback permissionCallback;

    /**
     * Runs the option at once when its permissions are held; otherwise requests them and reports
     * the outcome to the callback from {@link #onRequestPermissionsResult}.
     */
    public void checkForPermission(int requestCode, IAttachmentDialogCallback callback) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissionsFor(requestCode)) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            if (callback != null) {
                callback.afterPermissionGrantedStartIntent(requestCode);
            }
            return;
        }
        permissionCallback = callback;
        ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), requestCode);
    }

    /**
     * The user turned the permission down from a dialog: the waiting option hears that
     * [requestCode] was denied, as when the system request is refused.
     */
    public static void notifyPermissionDenied(BasePermissionActivity activity, int requestCode) {
        IAttachmentDialogCallback callback = activity.permissionCallback;
        activity.permissionCallback = null;
        if (callback != null) {
            callback.afterPermissionDenied(requestCode);
        }
    }

    public static String[] permissionsFor(int requestCode) {
        boolean mediaPermissions = Build.VERSION.SDK_INT >= 33;
        switch (requestCode) {
            case 11:
                return new String[]{Manifest.permission.CAMERA};
            case 12:
                return new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
            case 13:
                return mediaPermissions
                        ? new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO}
                        : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
            case 15:
                return mediaPermissions
                        ? new String[]{Manifest.permission.READ_MEDIA_IMAGES}
                        : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
            default:
                return new String[0];
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        IAttachmentDialogCallback callback = permissionCallback;
        if (callback == null) {
            return;
        }
        permissionCallback = null;
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                break;
            }
        }
        if (granted) {
            callback.afterPermissionGrantedStartIntent(requestCode);
        } else {
            callback.afterPermissionDenied(requestCode);
        }
    }
}
