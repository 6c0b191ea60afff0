/*
 * Reacts to the result of a row image load for two kinds of holder: modes 0, 1 and 2 target a
 * ContentViewHolder and restore the album, page or blog placeholder on failure, while any other
 * mode targets a FeedPostViewHolder's shared-post image. Only mode 1 does anything on success. The
 * mode passed in must match the holder's class, or the cast fails.
 */
package app.profile.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.zeus.navigation_drawer.Feed.FeedPostViewHolder;
import com.oblalin.aurora.sfcore.network.PicassoUtility$PicassoLoadingCallBacks;

import util.AppUtils;

public final class PicassoImageCallback implements PicassoUtility$PicassoLoadingCallBacks {
    public final RecyclerView.Adapter adapter;
    public final RecyclerView.ViewHolder holder;
    /**
     * Chosen by the caller: ContentAdapter passes 0 for albums, 1 for pages and 2 for blog posts.
     */
    public final int mode;

    public PicassoImageCallback(RecyclerView.Adapter recyclerAdapter, RecyclerView.ViewHolder viewHolder, int i) {
        mode = i;
        adapter = recyclerAdapter;
        holder = viewHolder;
    }

    @Override
    public void error(Exception exc) {
        int i = mode;
        RecyclerView.Adapter recyclerAdapter = adapter;
        RecyclerView.ViewHolder viewHolder = holder;
        switch (i) {
            case 0:
                final ContentViewHolder contentViewHolder = (ContentViewHolder) viewHolder;
                contentViewHolder.titleImageView.setVisibility(View.GONE);
                contentViewHolder.placeholderFrame.setVisibility(View.VISIBLE);
                contentViewHolder.placeholderImageView.setVisibility(View.VISIBLE);
                contentViewHolder.placeholderImageView.setBackgroundResource(R.drawable.album_placeholder_content);
                AppUtils.setTintedIcon(((ContentAdapter) recyclerAdapter).context, contentViewHolder.placeholderImageView, R.drawable.album_placeholder_content); //placeholder icon
                return;
            case 1:
                final ContentViewHolder contentViewHolder2 = (ContentViewHolder) viewHolder;
                contentViewHolder2.titleImageView.setVisibility(View.GONE);
                contentViewHolder2.placeholderFrame.setVisibility(View.VISIBLE);
                contentViewHolder2.placeholderImageView.setVisibility(View.VISIBLE);
                contentViewHolder2.placeholderImageView.setBackgroundResource(R.drawable.page_placeholder_content);
                AppUtils.setTintedIcon(((ContentAdapter) recyclerAdapter).context, contentViewHolder2.placeholderImageView, R.drawable.page_placeholder_content); //placeholder icon
                return;
            case 2:
                final ContentViewHolder contentViewHolder3 = (ContentViewHolder) viewHolder;
                contentViewHolder3.titleImageView.setVisibility(View.GONE);
                contentViewHolder3.placeholderFrame.setVisibility(View.VISIBLE);
                contentViewHolder3.placeholderImageView.setVisibility(View.VISIBLE);
                contentViewHolder3.placeholderImageView.setBackgroundResource(R.drawable.blog_placeholder_content);
                AppUtils.setTintedIcon(((ContentAdapter) recyclerAdapter).context, contentViewHolder3.placeholderImageView, R.drawable.blog_placeholder_content); //placeholder icon
                return;
            default:
                // Feed posts only hide the image and show the album placeholder background; no
                // tint is applied on this path.
                final FeedPostViewHolder holder2 = (FeedPostViewHolder) viewHolder;
                holder2.sharedPostImage.setVisibility(View.GONE);
                holder2.sharedPostPlaceholder.setVisibility(View.VISIBLE);
                holder2.sharedPostPlaceholder.setBackgroundResource(R.drawable.album_placeholder_content);
        }
    }

    @Override
    public void success() {
        switch (mode) {
            case 1:
                ((ContentViewHolder) holder).placeholderFrame.setVisibility(View.GONE);
                return;
            default:
                return;
        }
    }
}
