/*
 * Picasso callback for the shared-post image: when loading fails it hides the image view and shows
 * the placeholder view with the given background resource instead. A successful load changes
 * nothing.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.feed;

import android.view.View;

import com.squareup.picasso.Callback;
import com.oblalin.aurora.commons.activity.BasePermissionActivity;

public final class ErrorVisibilityCallback implements Callback {

    public final BasePermissionActivity activity;
    public final int backgroundResId;
    public final int mode;

    /**
     * The activity must be a WritePostActivity, because onError casts to that type; any other
     * subclass would throw ClassCastException on the first error.
     */
    public ErrorVisibilityCallback(BasePermissionActivity baseActivity, int imageId, int mode) {
        this.mode = mode;
        this.activity = baseActivity;
        this.backgroundResId = imageId;
    }

    @Override
    public final void onError(Exception exception) {
        // Mode 0 and every other value run the same three steps, so mode does not change the
        // outcome.
        switch (this.mode) {
            case 0:
                WritePostActivity w_activity = (WritePostActivity) this.activity;
                w_activity.sharedPostImage.setVisibility(View.GONE);
                w_activity.sharedPostPlaceholder.setVisibility(View.VISIBLE);
                w_activity.sharedPostPlaceholder.setBackgroundResource(this.backgroundResId);

                break;
            default:
                WritePostActivity l_activity = (WritePostActivity) this.activity;
                l_activity.sharedPostImage.setVisibility(View.GONE);
                l_activity.sharedPostPlaceholder.setVisibility(View.VISIBLE);
                l_activity.sharedPostPlaceholder.setBackgroundResource(this.backgroundResId);
                break;
        }
    }

    @Override
    public final void onSuccess() {
    }
}
