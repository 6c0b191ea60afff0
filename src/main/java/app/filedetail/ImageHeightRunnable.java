/*
 * Runnable that makes a fragment's play-button layout at least as tall as its thumbnail view, then
 * requests a new layout pass so the change takes effect.
 */
package app.filedetail;

import com.bumptech.glide.load.engine.t_2;
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail.FileDetailFileTabFragment;

public final class ImageHeightRunnable implements Runnable {
    public final int mode;

    /**
     * Its s field is cast to FileDetailFileTabFragment on every run, so holding any other type
     * there throws ClassCastException.
     */
    public final t_2 target;

    public ImageHeightRunnable(t_2 target, int i) {
        this.mode = i;
        this.target = target;
    }

    @Override
    public final void run() {
        int i = this.mode;
        t_2 target = this.target;
        // Mode 0 and every other mode run identical steps.
        switch (i) {
            case 0:
                {
                    FileDetailFileTabFragment fragment = (FileDetailFileTabFragment) target.s;
                    // Reads the thumbnail's current height, so this must run after the thumbnail
                    // has been laid out. Before that, getHeight returns 0 and the minimum height
                    // becomes 0.
                    fragment.playButtonLayout.setMinimumHeight(fragment.thumbnailView.getHeight());
                    ((FileDetailFileTabFragment) target.s).playButtonLayout.requestLayout();
                    return;
                }
            default:
                {
                    FileDetailFileTabFragment fragment = (FileDetailFileTabFragment) target.s;
                    fragment.playButtonLayout.setMinimumHeight(fragment.thumbnailView.getHeight());
                    ((FileDetailFileTabFragment) target.s).playButtonLayout.requestLayout();
                    return;
                }
        }
    }
}
