/*
 * Animator listener for the write-post screen that sets the attachment areas' visibility when an
 * animation ends. Mode 0 reveals whichever of the file list and photo list has content. Any other
 * mode hides both.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.feed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class VisibilityAnimatorListener extends AnimatorListenerAdapter {

    public final int mode;
    public final WritePostActivity activity;

    public VisibilityAnimatorListener(WritePostActivity activity,int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (this.mode) {
            case 0:
                super.onAnimationEnd(animation);

                // Each layout is shown only when its own source is non-empty. For example, two
                // attached files and an adapter count of 0 show only attachedFilesLayout. With
                // both empty, neither layout is touched and both keep their current visibility.
                if (this.activity.attachedFiles.size() > 0 && this.activity.attachmentAdapter.getItemCount() > 0) {
                    this.activity.attachedFilesLayout.setVisibility(View.VISIBLE);
                    this.activity.photosLayout.setVisibility(View.VISIBLE);
                } else if (this.activity.attachedFiles.size() > 0) {
                    this.activity.attachedFilesLayout.setVisibility(View.VISIBLE);
                } else if (this.activity.attachmentAdapter.getItemCount() > 0) {
                    this.activity.photosLayout.setVisibility(View.VISIBLE);
                }
                break;

            default:
                super.onAnimationEnd(animation);
                this.activity.attachedFilesLayout.setVisibility(View.GONE);
                this.activity.photosLayout.setVisibility(View.GONE);
                break;
        }
    }
}
