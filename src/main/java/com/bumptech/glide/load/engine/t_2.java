package com.bumptech.glide.load.engine;

import android.view.View;

import app.filedetail.ImageHeightRunnable;
import app.ui.holders.ContentItemViewHolder;

import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail.FileDetailFileTabFragment;
import com.oblalin.aurora.sfcore.network.PicassoUtility$PicassoLoadingCallBacks;

/**
 * Tags an image load with the view holder (or screen) it is for, and which kind of item it shows,
 * and hears the load's outcome: kinds 0-2 (album, page, blog row of a content timeline) drop the
 * placeholder frame once the image is in and show it instead of the image on a failure; kind 3 (a
 * file detail screen's video thumbnail) fits the play overlay to the thumbnail either way.
 */
public final class t_2 implements PicassoUtility$PicassoLoadingCallBacks {

    /** The view holder or screen the image is loaded for. */
    public final Object s;

    /** The kind of item, as the loader's caller numbers them. */
    public final int kind;

    public t_2(Object s, int kind) {
        this.s = s;
        this.kind = kind;
    }

    @Override
    public void success() {
        if (kind == 3) {
            ((FileDetailFileTabFragment) s).thumbnailView.post(new ImageHeightRunnable(this, 0));
            return;
        }
        ((ContentItemViewHolder) s).getPlaceholderFrame().setVisibility(View.GONE);
    }

    @Override
    public void error(Exception e) {
        if (kind == 3) {
            ((FileDetailFileTabFragment) s).thumbnailView.post(new ImageHeightRunnable(this, 1));
            return;
        }
        ((ContentItemViewHolder) s).getTitleImage().setVisibility(View.GONE);
        ((ContentItemViewHolder) s).getPlaceholderFrame().setVisibility(View.VISIBLE);
    }
}
