/*
 * Routes an activity-result callback to one of four static permission-result handlers on
 * BasePermissionActivity, chosen by the request code fixed at construction.
 */
package app.glide;

import androidx.activity.result.ActivityResultCallback;

import com.oblalin.aurora.commons.activity.BasePermissionActivity;

import java.util.Map;

public final class PermissionResultCallback implements ActivityResultCallback {

  public final BasePermissionActivity activity;
  public final int requestCode;

  public PermissionResultCallback(BasePermissionActivity activity, int requestCode) {
    this.requestCode = requestCode;
    this.activity = activity;
  }

  @Override
  public final void onActivityResult(Object result) {
    // Dispatches the result to the handler selected at construction
    switch (requestCode) {
      case 0:
        BasePermissionActivity.handleTakeVideoPermissionResult(activity, (Boolean) result);
        break;
      case 1:
        BasePermissionActivity.handleTakePhotoPermissionResult(activity, (Boolean) result);
        break;
      // Code 2 is the only case whose result is a Map; the other cases cast to Boolean, so a
      // result of the wrong type throws ClassCastException.
      case 2:
        BasePermissionActivity.handleStoragePermissionResult(activity, (Map) result);
        break;
      // Any code other than 0, 1 or 2 falls through to the select-photo handler.
      default:
        BasePermissionActivity.handleSelectPhotoPermissionResult(activity, (Boolean) result);
        break;
    }
  }
}
