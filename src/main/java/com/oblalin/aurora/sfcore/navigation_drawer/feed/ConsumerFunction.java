/*
 * Callback object for WritePostActivity: a successful activity result finishes the writer, and
 * each soft keyboard toggle rebuilds the attachment strip with its landscape flag set to whether
 * the keyboard is visible.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.feed;

import utils.AppUtils;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.oblalin.aurora.sfcore.utils.KeyboardUtils$SoftKeyboardToggleListener;

public final class ConsumerFunction implements ActivityResultCallback<ActivityResult>, KeyboardUtils$SoftKeyboardToggleListener {

    public final WritePostActivity activity;

    public ConsumerFunction(WritePostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onToggleSoftKeyboard(boolean isVisible) {
        // Detaching the adapter and layout manager and clearing the recycled pool keeps item views
        // bound for the other mode from being reused once the adapter is reattached with a fresh
        // horizontal layout manager.
        activity.imagesRecyclerView.setAdapter(null);
        activity.imagesRecyclerView.setLayoutManager(null);
        activity.imagesRecyclerView.getRecycledViewPool().clear();
        activity.imagesRecyclerView.setAdapter(activity.attachmentAdapter);
        activity.imagesRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        activity.attachmentAdapter.landscapeMode = isVisible;
        activity.showLandscapeLayout = isVisible;
        activity.attachmentAdapter.notifyDataSetChanged();
        boolean result = AppUtils.isAnimationEnabled();
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        int defaultCode = WritePostActivity.defaultCode;
        // Any other result code, such as a cancel, leaves the writer open.
        if (result.getResultCode() == Activity.RESULT_OK) {
            activity.finish();
        }
    }

}
