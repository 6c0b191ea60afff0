/*
 * Makes the play button layout at least as tall as the preview image, so the button overlay covers
 * the image.
 */
package app.download;

import androidx.appcompat.app.m_2;

import com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.FileDetail.FileDetailFileTabFragment;

public final class LayoutHeightRunnable implements Runnable {
    public final int action;
    // holds the FileDetailFileTabFragment in its field s
    public final m_2 holder;

    /**
     * The holder's field s must hold a FileDetailFileTabFragment, or the cast in run fails.
     */
    public LayoutHeightRunnable(m_2 holder, int i) {
        this.action = i;
        this.holder = holder;
    }

    @Override
    public final void run() {
        m_2 holder = this.holder;
        // Both branches do the same work, so the action value does not change the result.
        switch (this.action) {
            case 0: {
                FileDetailFileTabFragment fileDetailFileTabFragment = (FileDetailFileTabFragment) holder.s;
                // getHeight is 0 until the image has been laid out, so running this earlier gives
                // a minimum height of 0. requestLayout makes the new minimum take effect.
                fileDetailFileTabFragment.playButtonLayout.setMinimumHeight(fileDetailFileTabFragment.imagePreview.getHeight());
                ((FileDetailFileTabFragment) holder.s).playButtonLayout.requestLayout();
                return;
            }
            default: {
                FileDetailFileTabFragment fileDetailFileTabFragment = (FileDetailFileTabFragment) holder.s;
                fileDetailFileTabFragment.playButtonLayout.setMinimumHeight(fileDetailFileTabFragment.imagePreview.getHeight());
                ((FileDetailFileTabFragment) holder.s).playButtonLayout.requestLayout();
                return;
            }
        }
    }
}
