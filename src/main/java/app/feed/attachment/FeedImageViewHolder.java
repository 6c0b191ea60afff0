/*
 * Holds the views of one attachment tile and sets them up once, when the holder is created. On a
 * tablet in landscape, and only if the owning adapter's useLandscapeLayout flag is already true,
 * it replaces the layout parameters of the tile, progress ring, loading bar, retry icon and
 * overlay with sizes taken from dimension resources. It then tints the loading bar with the brand
 * color and attaches the delete and retry click listeners. FeedImageAdapter.onBindViewHolder()
 * later only toggles visibility and progress on these views.
 */
package app.feed.attachment;

import android.content.res.ColorStateList;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.zeus.views.progress.CircularProgressBar;

import app.net.AppPreferences;
import app.image3.DrawableUtils;
import app.home2.ViewUtils;
import util.AppUtils;

public final class FeedImageViewHolder extends RecyclerView.ViewHolder {
    public final View progressLayout;
    public final ImageView retryImage;
    public final FeedImageAdapter adapter;
    public final CircularProgressBar circularProgress;
    public final ImageView previewImage;
    public final ProgressBar loadingBar;
    public final ImageView videoIcon;

    public FeedImageViewHolder(FeedImageAdapter imageAdapter, View itemView) {
        super(itemView);
        this.adapter = imageAdapter;
        FrameLayout parentLayout = itemView.findViewById(R.id.parentLayout);
        circularProgress = itemView.findViewById(R.id.progress);
        retryImage = itemView.findViewById(R.id.imageViewRetry);
        progressLayout = itemView.findViewById(R.id.progressLayout);
        loadingBar = itemView.findViewById(R.id.progress_bar);

        // Kept so that a tablet not in landscape, or one whose adapter has the flag off, gets the
        // tile's original parameters back.
        ViewGroup.LayoutParams oldlayoutParams = parentLayout.getLayoutParams();
        if (AppUtils.isTablet()) {
            if (AppUtils.isLandscape(itemView.getContext()) && imageAdapter.useLandscapeLayout) {
                // Each size is read as a dimension, cast to int, and then passed through
                // dpToPxInt() before use.
                ViewGroup.MarginLayoutParams params = new RelativeLayout.LayoutParams(AppUtils.dpToPxInt((int) ViewUtils.getDimension2(itemView, R.dimen.attachment_preview_width_landscape)), AppUtils.dpToPxInt((int) ViewUtils.getDimension2(itemView, R.dimen.attachment_preview_height_landscape)));
                // Margins on layout params are raw pixels, so this start margin is 4 px whatever
                // the screen density.
                params.setMarginStart(4);
                parentLayout.setLayoutParams(params);

                ViewGroup.MarginLayoutParams layoutParams1 = new RelativeLayout.LayoutParams(AppUtils.dpToPxInt((int) ViewUtils.getDimension2(itemView, R.dimen.preview_progress_width)), AppUtils.dpToPxInt((int) ViewUtils.getDimension2(itemView, R.dimen.preview_progress_width)));
                ((RelativeLayout.LayoutParams) layoutParams1).addRule(13, -1);
                circularProgress.setLayoutParams(layoutParams1);

                // The loading bar reuses the ring's square size, so both indicators occupy the
                // same spot.
                layoutParams1 = new RelativeLayout.LayoutParams(AppUtils.dpToPxInt((int) ViewUtils.getDimension2(itemView, R.dimen.preview_progress_width)), AppUtils.dpToPxInt((int) ViewUtils.getDimension2(itemView, R.dimen.preview_progress_width)));
                ((RelativeLayout.LayoutParams) layoutParams1).addRule(13, -1);
                loadingBar.setLayoutParams(layoutParams1);

                layoutParams1 = new RelativeLayout.LayoutParams(AppUtils.dpToPxInt((int) ViewUtils.getDimension2(itemView, R.dimen.preview_retry_width)), AppUtils.dpToPxInt((int) ViewUtils.getDimension2(itemView, R.dimen.preview_retry_height)));
                ((RelativeLayout.LayoutParams) layoutParams1).addRule(13, -1);
                retryImage.setLayoutParams(layoutParams1);

                // The overlay is a square whose sides both come from one dimension, set as
                // FrameLayout parameters.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(AppUtils.dpToPxInt((int) ViewUtils.getDimension2(itemView, R.dimen.preview_attachment_preview_width_bg)), AppUtils.dpToPxInt((int) ViewUtils.getDimension2(itemView, R.dimen.preview_attachment_preview_width_bg)));
                progressLayout.setLayoutParams(layoutParams);
            } else {
                parentLayout.setLayoutParams(oldlayoutParams);
            }
        }
        previewImage = (ImageView) itemView.findViewById(R.id.itemUrl);
        final RelativeLayout deleteImage = itemView.findViewById(R.id.imageViewDelete);
        videoIcon = itemView.findViewById(R.id.imageVideo);


        // One brand color tints the bar's progress, background and indeterminate drawables.
        ColorStateList color = ColorStateList.valueOf(AppPreferences.getBrandColor());
        loadingBar.setProgressTintList(color);
        loadingBar.setBackgroundTintList(color);
        loadingBar.setIndeterminateTintList(color);


        // Both clicks go to ImageActionListener with this holder; the two listeners differ only in
        // the second argument, 0 for the delete view and 1 for the retry view.
        deleteImage.setOnClickListener(new ImageActionListener(this, 0));
        retryImage.setOnClickListener(new ImageActionListener(this, 1));

        final Drawable drawable = DrawableUtils.getDrawable(previewImage.getContext(), R.drawable.close_all);
        // BlendModeColorFilter exists only from API 29 (Q), so older devices take the
        // PorterDuff-mode overload of setColorFilter().
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if(drawable != null)
                drawable.setColorFilter(new BlendModeColorFilter(previewImage.getContext().getColor(R.color.stickwhite), BlendMode.SRC_ATOP));
        } else {
            if(drawable != null)
                drawable.setColorFilter(previewImage.getContext().getColor(R.color.stickwhite), PorterDuff.Mode.SRC_ATOP);
        }
    }
}
