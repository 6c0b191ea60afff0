/*
 * Picasso load callback that ContentAdapter attaches as the tag of each row image request. It
 * carries the row's holder, the adapter, and a kind number chosen by the branch that started the
 * load. On success only page images (kinds 1 and 2) hide the placeholder frame. On error every
 * kind hides the main image and shows the placeholder frame and image with the album, page or blog
 * drawable, tinted grey with the adapter's context at that moment.
 */
package app.profile.ui;

import android.view.View;
import app.util.AppUtils;

import android.widget.ImageView;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.network.PicassoUtility$PicassoLoadingCallBacks;

// kind: 0 album, 1 and 2 page, anything else blog post
public final class ImageLoadCallback2 implements PicassoUtility$PicassoLoadingCallBacks {
    /**
     * ContentAdapter passes 0 from the album branch, 1 for a page thumbnail, 2 for a page site
     * image and 3 for a blog post; 3 falls to the default branches here.
     */
    public ImageLoadCallback2(ContentAdapter contentAdapter, ContentViewHolder contentViewHolder, int kind) {
        this.kind = kind;
        this.adapter = contentAdapter;
        this.holder = contentViewHolder;
    }

    @Override
    public final void success() {
        int kind = this.kind;
        ContentViewHolder contentViewHolder = this.holder;
        switch (kind) {
            case 1:
                contentViewHolder.placeholderFrame.setVisibility(View.GONE);
                return;
            case 2:
                contentViewHolder.placeholderFrame.setVisibility(View.GONE);
                return;
            default:
                return;
        }
    }

    @Override
    public final void error(Exception exc) {
        int kind = this.kind;
        ContentAdapter contentAdapter = this.adapter;
        ContentViewHolder contentViewHolder = this.holder;
        switch (kind) {
            case 0:
                contentViewHolder.mainImage.setVisibility(View.GONE);
                contentViewHolder.placeholderFrame.setVisibility(View.VISIBLE);
                contentViewHolder.placeholderImage.setVisibility(View.VISIBLE);
                contentViewHolder.placeholderImage.setBackgroundResource(R.drawable.album_placeholder_content);
                // Reads contentAdapter.context when the error arrives. That may be a later row's
                // context, set by a ContentViewHolder created after the load began.
                AppUtils.setGreyTintedBackground(contentAdapter.context, contentViewHolder.placeholderImage, R.drawable.album_placeholder_content);
                return;
            case 1:
                contentViewHolder.mainImage.setVisibility(View.GONE);
                contentViewHolder.placeholderFrame.setVisibility(View.VISIBLE);
                contentViewHolder.placeholderImage.setVisibility(View.VISIBLE);
                contentViewHolder.placeholderImage.setBackgroundResource(R.drawable.page_placeholder_content);
                AppUtils.setGreyTintedBackground(contentAdapter.context, contentViewHolder.placeholderImage, R.drawable.page_placeholder_content);
                return;
            case 2:
                contentViewHolder.mainImage.setVisibility(View.GONE);
                contentViewHolder.placeholderFrame.setVisibility(View.VISIBLE);
                contentViewHolder.placeholderImage.setVisibility(View.VISIBLE);
                contentViewHolder.placeholderImage.setBackgroundResource(R.drawable.page_placeholder_content);
                AppUtils.setGreyTintedBackground(contentAdapter.context, contentViewHolder.placeholderImage, R.drawable.page_placeholder_content);
                return;
            default:
                contentViewHolder.mainImage.setVisibility(View.GONE);
                contentViewHolder.placeholderFrame.setVisibility(View.VISIBLE);
                contentViewHolder.placeholderImage.setVisibility(View.VISIBLE);
                contentViewHolder.placeholderImage.setBackgroundResource(R.drawable.blog_placeholder_content);
                AppUtils.setGreyTintedBackground(contentAdapter.context, contentViewHolder.placeholderImage, R.drawable.blog_placeholder_content);
                return;
        }
    }

    /**
     * Final and set once in the constructor; the adapter builds a new callback for every request
     * it starts.
     */
    public final int kind;
    public final ContentAdapter adapter;
    public final ContentViewHolder holder;
}
