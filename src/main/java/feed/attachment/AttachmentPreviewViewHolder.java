/*
 * Holds the views of one attachment preview and configures them once, when the holder is created.
 * On a tablet in landscape, with the adapter's landscapeMode set, it resizes the frame, progress
 * ring, progress bar, retry icon and overlay from dimension resources scaled by
 * AppUtils.densityScaleDp. It also tints the progress bar with the brand color and wires the
 * delete and retry controls to ImageActionListener.
 */
package feed.attachment;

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
import com.oblalin.aurora.sfcore.views.progress.CircularProgressBar;

import app.core.state.AppPreferences;
import app.home2.ViewUtils;
import app.ui.DrawableUtils;
import app.util.AppUtils;

public final class AttachmentPreviewViewHolder extends RecyclerView.ViewHolder {
    public final ImageView thumbnail;
    public final ImageView videoIcon;
    public final CircularProgressBar circularProgress;
    public final View progressLayout;
    public final ImageView retryImage;
    public final ProgressBar progressBar;
    /**
     * The owning adapter; its landscapeMode is read during construction.
     */
    public final AttachmentPreviewAdapter adapter;

    public AttachmentPreviewViewHolder(AttachmentPreviewAdapter attachmentPreviewAdapter, View view) {
        super(view);
        adapter = attachmentPreviewAdapter;
        RelativeLayout.LayoutParams layoutParams;
        FrameLayout parentLayout = view.findViewById(R.id.parentLayout);
        circularProgress = view.findViewById(R.id.progress);
        retryImage = view.findViewById(R.id.imageViewRetry);
        progressLayout = view.findViewById(R.id.progressLayout);
        progressBar = view.findViewById(R.id.progress_bar);
        ViewGroup.LayoutParams layoutParams1 = parentLayout.getLayoutParams();
        // Phones keep the inflated layout unchanged; this block runs only on tablets.
        if (AppUtils.isTabletDevice()) {
            // landscapeMode is read here, once, so a holder created before it changes keeps its
            // old sizing.
            if (AppUtils.isTabletLandscape(view.getContext()) && attachmentPreviewAdapter.landscapeMode) {
                // Each size is read from a dimension resource, truncated to int and passed through
                // AppUtils.densityScaleDp.
                layoutParams = new RelativeLayout.LayoutParams(AppUtils.densityScaleDp((int) ViewUtils.getDimension2(view, R.dimen.attachment_preview_width_landscape)), AppUtils.densityScaleDp((int) ViewUtils.getDimension2(view, R.dimen.attachment_preview_height_landscape)));
                // The start margin of 4 is in raw pixels and is not scaled.
                layoutParams.setMarginStart(4);
                parentLayout.setLayoutParams(layoutParams);
                layoutParams = new RelativeLayout.LayoutParams(AppUtils.densityScaleDp((int) ViewUtils.getDimension2(view, R.dimen.preview_progress_width)), AppUtils.densityScaleDp((int) ViewUtils.getDimension2(view, R.dimen.preview_progress_width)));
                // -1 is RelativeLayout.TRUE, which centers the view in its RelativeLayout parent.
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
                circularProgress.setLayoutParams(layoutParams);

                layoutParams = new RelativeLayout.LayoutParams(AppUtils.densityScaleDp((int) ViewUtils.getDimension2(view, R.dimen.preview_progress_width)), AppUtils.densityScaleDp((int) ViewUtils.getDimension2(view, R.dimen.preview_progress_width)));
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
                progressBar.setLayoutParams(layoutParams);

                layoutParams = new RelativeLayout.LayoutParams(AppUtils.densityScaleDp((int) ViewUtils.getDimension2(view, R.dimen.preview_retry_width)), AppUtils.densityScaleDp((int) ViewUtils.getDimension2(view, R.dimen.preview_retry_height)));
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
                retryImage.setLayoutParams(layoutParams);

                // progressLayout gets FrameLayout params, and both sides come from the same
                // dimension, so the overlay is square.
                progressLayout.setLayoutParams(new FrameLayout.LayoutParams(
                        AppUtils.densityScaleDp((int) ViewUtils.getDimension2(view, R.dimen.preview_attachment_preview_width_bg)),
                        AppUtils.densityScaleDp((int) ViewUtils.getDimension2(view, R.dimen.preview_attachment_preview_width_bg))));
            } else {
                // Portrait tablets, or landscapeMode off, reapply the frame's own inflated params.
                parentLayout.setLayoutParams(layoutParams1);
            }
        }
        thumbnail = view.findViewById(R.id.itemUrl);
        RelativeLayout delete = view.findViewById(R.id.imageViewDelete);
        videoIcon = view.findViewById(R.id.imageVideo);
        // The same brand color tints the bar's progress, background and indeterminate drawables.
        ColorStateList colorStateList = ColorStateList.valueOf(AppPreferences.getBrandColorInt());
        progressBar.setProgressTintList(colorStateList);
        progressBar.setBackgroundTintList(colorStateList);
        progressBar.setIndeterminateTintList(colorStateList);

        // Both controls share one listener class with this holder; 0 is passed for the delete
        // control and 1 for retry.
        delete.setOnClickListener(new ImageActionListener(this, 0));
        retryImage.setOnClickListener(new ImageActionListener(this, 1));

        Drawable closeIcon = DrawableUtils.getDrawable(thumbnail.getContext(), R.drawable.close_all);

        // BlendModeColorFilter exists only from API 29 (Q); older versions use the PorterDuff
        // overload of setColorFilter. Both branches apply SRC_ATOP with the stickwhite color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (closeIcon != null) {
                closeIcon.setColorFilter(new BlendModeColorFilter(thumbnail.getContext().getColor(R.color.stickwhite), BlendMode.SRC_ATOP));
            }
        } else {
            if (closeIcon != null) {
                closeIcon.setColorFilter(thumbnail.getContext().getColor(R.color.stickwhite), PorterDuff.Mode.SRC_ATOP);
            }
        }
    }
}
