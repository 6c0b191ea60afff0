/*
 * Picasso load callback for a feed post's shared-post image. A successful load leaves the views
 * alone, while a failed one hides the image view and shows the placeholder view with the album
 * placeholder drawable as its background.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.feed;

import android.view.View;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.network.PicassoUtility$PicassoLoadingCallBacks;

public final class Actor implements PicassoUtility$PicassoLoadingCallBacks {
    public final FeedPostViewHolder item;
    /**
     * Chooses the error branch; both branches change the same two views in the same way, so any
     * value gives one result.
     */
    public final int kind;

    public Actor(FeedPostViewHolder item,int k) {
        this.kind=k;
        this.item = item;
    }

    @Override
    public void success() {

    }

    @Override
    public void error(Exception e) {
        switch (kind){
            case 0:{
                item.sharedPostImage.setVisibility(View.GONE);
                item.sharedPostPlaceholderImage.setVisibility(View.VISIBLE);
                item.sharedPostPlaceholderImage.setBackgroundResource(R.drawable.album_placeholder_content);
                break;
            }
            default:{
                item.sharedPostImage.setVisibility(View.GONE);
                item.sharedPostPlaceholderImage.setVisibility(View.VISIBLE);
                item.sharedPostPlaceholderImage.setBackgroundResource(R.drawable.album_placeholder_content);
                break;
            }
        }

    }
}
