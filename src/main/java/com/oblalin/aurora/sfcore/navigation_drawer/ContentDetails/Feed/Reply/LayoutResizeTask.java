/*
 * Runnable that sizes an image view after its drawable's dimensions are known. Each case casts the
 * target to the concrete class that posted it and reads the maximum width from it, along with the
 * view's holder or fragment. If the drawable is narrower, the view's existing layout params get
 * the drawable's width and height, converted through a density helper. Otherwise the params are
 * replaced with MATCH_PARENT ones carrying 10-unit margins. Some cases then refresh a video
 * overlay. The caseId passed by the posting target must match that target's class, or the cast
 * throws ClassCastException.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply;

import app.util.AppUtils;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.target.Target;
import com.oblalin.aurora.sfcore.navigation_drawer.feed.DrawableTargetListener;
import com.oblalin.aurora.sfcore.navigation_drawer.feed.FeedAdapter;
import com.oblalin.aurora.sfcore.navigation_drawer.feed.FeedViewHolder;

import contentmodel2.ExternalLink;
import app.feed.model.FeedItem;

/**
 * Resizes an image view once the loaded drawable's size is known. {@code caseId} selects
 * which holder or fragment owns the view: images narrower than the target's maximum width
 * keep their own scaled size, wider ones fill the parent with margins.
 */
public final class LayoutResizeTask implements Runnable {
    public final int caseId;
    public final Target target;
    public final int width;
    public final int height;

    public LayoutResizeTask(Target target, int width, int height, int caseId) {
        this.caseId = caseId;
        this.target = target;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void run() {
        // Copies fields into locals; w is the caseId that selects the target class and view below.
        int w = this.caseId;
        int targetHeight = this.height;
        Target targetRef = this.target;
        int targetWidth = this.width;

        // Cases 0 and 4 come from ImageSizeTarget, 1, 2, 5 and 6 from ImageSizeTarget2, 3 and the
        // default from DrawableTargetListener, 7 from ReplyDrawableTarget and 8 from
        // FeedImageTarget.
        switch (w) {
            // After resizing, this case refreshes the overlay through
            // ReplyFeedAdapter.updateVideoOverlay, passing the target's model cast to FeedItem.
            case 0: {
                // Widened to float because ImageSizeTarget stores its maximum width as a float.
                float parentMaxWidth = targetWidth;
                ImageSizeTarget adapterTarget = (ImageSizeTarget) targetRef;
                final float maxImageContainerWidth = adapterTarget.maxWidth;
                final RecyclerView.Adapter replyAdapter = adapterTarget.host;
                final RecyclerView.ViewHolder replyViewHolder = adapterTarget.holder;
                // Strict comparison: with maxWidth 300, a 200-wide drawable gets width
                // densityScaleInt(200), but a 300-wide one takes the fill branch.
                if (parentMaxWidth < maxImageContainerWidth) {
                    ((ReplyViewHolder) replyViewHolder).linkImagePreviewImage.getLayoutParams().width = AppUtils.densityScaleInt(parentMaxWidth);
                    ((ReplyViewHolder) replyViewHolder).linkImagePreviewImage.getLayoutParams().height = AppUtils.densityScaleInt(targetHeight);
                } else {
                    // A fresh params object discards any width and height set on an earlier bind;
                    // the reply holder cases add only a top margin, not the side margins used in
                    // the feed and fragment cases.
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    params.topMargin = AppUtils.densityScaleInt(10);
                    ((ReplyViewHolder) replyViewHolder).linkImagePreviewImage.setLayoutParams(params);
                }
                ((ReplyViewHolder) replyViewHolder).linkImagePreviewImage.requestLayout();
                ((ReplyFeedAdapter) replyAdapter).updateVideoOverlay((FeedItem) adapterTarget.model, (ReplyViewHolder) replyViewHolder);
                return;
            }
            // Mirrors case 0 for the zeus reply holder, and converts with util.AppUtils.dpToPx;
            // the overlay call is the static ReplyFeedAdapter.applyVideoOverlay with the model
            // cast to ExternalLink.
            case 4: {
                float parentMaxWidth = targetWidth;
                ImageSizeTarget adapterTarget = (ImageSizeTarget) targetRef;
                final float maxImageContainerWidth = adapterTarget.maxWidth;
                final RecyclerView.Adapter replyAdapter = adapterTarget.host;
                final com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply.ReplyViewHolder replyViewHolder =
                        (com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply.ReplyViewHolder) adapterTarget.holder;
                if (parentMaxWidth < maxImageContainerWidth) {
                    // The existing params object is changed in place, which does not by itself
                    // trigger a new layout pass, so the requestLayout call below is needed for
                    // this branch to take effect.
                    replyViewHolder.getLinkImageView().getLayoutParams().width = util.AppUtils.dpToPx(parentMaxWidth);
                    replyViewHolder.getLinkImageView().getLayoutParams().height = util.AppUtils.dpToPx(targetHeight);
                } else {
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    params.topMargin = util.AppUtils.dpToPx(10);
                    replyViewHolder.getLinkImageView().setLayoutParams(params);
                }
                // setLayoutParams in the fill branch already requests layout; this call is what
                // applies the in-place edits of the other branch.
                replyViewHolder.getLinkImageView().requestLayout();
                com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply.ReplyFeedAdapter
                        .applyVideoOverlay((ExternalLink) adapterTarget.model, replyViewHolder);
                return;
            }
            // ImageSizeTarget2 keeps the maximum width in index and the holder in its imageView
            // field; here that holder is cast to this package's ReplyViewHolder and its
            // singleImageView is sized, with no overlay refresh.
            case 1: {
                ImageSizeTarget2 t = (ImageSizeTarget2) targetRef;
                int rawMaxWidth = t.index;
                ReplyViewHolder viewHolder = (ReplyViewHolder) t.imageView;
                // An int comparison, unlike the float one in cases 0 and 4; equal widths still
                // fall into the fill branch.
                if (targetWidth < rawMaxWidth) {
                    viewHolder.singleImageView.getLayoutParams().width = AppUtils.densityScaleInt(targetWidth);
                    viewHolder.singleImageView.getLayoutParams().height = AppUtils.densityScaleInt(targetHeight);
                } else {
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    params.topMargin = AppUtils.densityScaleInt(10);
                    viewHolder.singleImageView.setLayoutParams(params);
                }
                viewHolder.singleImageView.requestLayout();
                return;
            }
            // Same rule as case 1, applied to the zeus ReplyViewHolder's single image and
            // converted with util.AppUtils.dpToPx.
            case 5: {
                ImageSizeTarget2 t = (ImageSizeTarget2) targetRef;
                int rawMaxWidth = t.index;
                com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply.ReplyViewHolder viewHolder =
                        (com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply.ReplyViewHolder) t.imageView;
                if (targetWidth < rawMaxWidth) {
                    viewHolder.getSingleImage().getLayoutParams().width = util.AppUtils.dpToPx(targetWidth);
                    viewHolder.getSingleImage().getLayoutParams().height = util.AppUtils.dpToPx(targetHeight);
                } else {
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    params.topMargin = util.AppUtils.dpToPx(10);
                    viewHolder.getSingleImage().setLayoutParams(params);
                }
                viewHolder.getSingleImage().requestLayout();
                return;
            }
            // Feed holder variant of case 1. Here the fill branch builds FrameLayout params with
            // left, right and top margins and center gravity instead of RelativeLayout params.
            case 2: {
                ImageSizeTarget2 t = (ImageSizeTarget2) targetRef;
                int rawMaxWidth = t.index;
                FeedViewHolder viewHolder = (FeedViewHolder) t.imageView;
                if (targetWidth < rawMaxWidth) {
                    viewHolder.singleImageView.getLayoutParams().width = AppUtils.densityScaleInt(targetWidth);
                    viewHolder.singleImageView.getLayoutParams().height = AppUtils.densityScaleInt(targetHeight);
                } else {
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    params.leftMargin = AppUtils.densityScaleInt(10);
                    params.rightMargin = AppUtils.densityScaleInt(10);
                    params.topMargin = AppUtils.densityScaleInt(10);
                    // 17 is Gravity.CENTER, the combination of horizontal and vertical centering;
                    // cases 7 and 8 use the same value.
                    params.gravity = 17; // GRAVITY_CENTER
                    viewHolder.singleImageView.setLayoutParams(params);
                }
                viewHolder.singleImageView.requestLayout();
                return;
            }
            // The target's index is the maximum width, holder is a FeedViewHolder, and listener is
            // the FeedAdapter. After layout, bindVideoThumbnail receives the payload cast to
            // FeedItem together with false.
            case 3: {
                DrawableTargetListener t = (DrawableTargetListener) targetRef;
                int rawMaxWidth = t.index;
                FeedViewHolder adapterHost = (FeedViewHolder) t.holder;
                RecyclerView.Adapter<?> dataObj = t.listener;
                // For example, with index 500 a 320-wide drawable keeps densityScaleInt(320) by
                // densityScaleInt(height); a 640-wide one fills the parent minus 10-unit side
                // margins.
                if (targetWidth < rawMaxWidth) {
                    adapterHost.linkImagePreviewImage.getLayoutParams().width = AppUtils.densityScaleInt(targetWidth);
                    adapterHost.linkImagePreviewImage.getLayoutParams().height = AppUtils.densityScaleInt(targetHeight);
                } else {
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    params.leftMargin = AppUtils.densityScaleInt(10);
                    params.rightMargin = AppUtils.densityScaleInt(10);
                    params.topMargin = AppUtils.densityScaleInt(10);
                    adapterHost.linkImagePreviewImage.setLayoutParams(params);
                }
                adapterHost.linkImagePreviewImage.requestLayout();
                ((FeedAdapter) dataObj).bindVideoThumbnail((FeedItem) t.payload, adapterHost, false);
                return;
            }
            // Here the ImageSizeTarget2 owner field holds a zeus ReplyFragment, whose link preview
            // is sized; the imageView field holds the ExternalLink later passed to
            // updateVideoPreview.
            case 6: {
                ImageSizeTarget2 t = (ImageSizeTarget2) targetRef;
                int rawMaxWidth = t.index;
                com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply.ReplyFragment dataObj =
                        (com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply.ReplyFragment) t.owner;
                if (targetWidth < rawMaxWidth) {
                    dataObj.linkImagePreviewImage.getLayoutParams().width = util.AppUtils.dpToPx(targetWidth);
                    dataObj.linkImagePreviewImage.getLayoutParams().height = util.AppUtils.dpToPx(targetHeight);
                } else {
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    params.leftMargin = util.AppUtils.dpToPx(10);
                    params.rightMargin = util.AppUtils.dpToPx(10);
                    params.topMargin = util.AppUtils.dpToPx(10);
                    dataObj.linkImagePreviewImage.setLayoutParams(params);
                }
                dataObj.linkImagePreviewImage.requestLayout();
                // Runs after requestLayout so the preview update sees the new params; false is
                // passed through as the second argument.
                dataObj.updateVideoPreview((ExternalLink) t.imageView, false);
                return;
            }
            // ReplyDrawableTarget carries the fragment directly; its singleImage is sized like
            // case 2, with FrameLayout params and center gravity in the fill branch.
            case 7: {
                com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply.ReplyDrawableTarget t =
                        (com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply.ReplyDrawableTarget) targetRef;
                int rawMaxWidth = t.index;
                com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply.ReplyFragment replyFragment = t.fragment;
                if (targetWidth < rawMaxWidth) {
                    replyFragment.singleImage.getLayoutParams().width = util.AppUtils.dpToPx(targetWidth);
                    replyFragment.singleImage.getLayoutParams().height = util.AppUtils.dpToPx(targetHeight);
                } else {
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    params.leftMargin = util.AppUtils.dpToPx(10);
                    params.rightMargin = util.AppUtils.dpToPx(10);
                    params.topMargin = util.AppUtils.dpToPx(10);
                    params.gravity = 17;
                    replyFragment.singleImage.setLayoutParams(params);
                }
                replyFragment.singleImage.requestLayout();
                return;
            }
            // FeedImageTarget keeps the maximum width in its maxWidth field.
            case 8: {
                com.oblalin.aurora.zeus.navigation_drawer.Feed.FeedImageTarget t =
                        (com.oblalin.aurora.zeus.navigation_drawer.Feed.FeedImageTarget) targetRef;
                int rawMaxWidth = t.maxWidth;
                com.oblalin.aurora.zeus.navigation_drawer.Feed.FeedViewHolder viewHolder = t.holder;
                // The same strict comparison as the other cases: a drawable exactly maxWidth wide
                // fills the parent.
                if (targetWidth < rawMaxWidth) {
                    viewHolder.singleImageView.getLayoutParams().width = util.AppUtils.dpToPx(targetWidth);
                    viewHolder.singleImageView.getLayoutParams().height = util.AppUtils.dpToPx(targetHeight);
                } else {
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    params.leftMargin = util.AppUtils.dpToPx(10);
                    params.rightMargin = util.AppUtils.dpToPx(10);
                    params.topMargin = util.AppUtils.dpToPx(10);
                    params.gravity = 17;
                    viewHolder.singleImageView.setLayoutParams(params);
                }
                viewHolder.singleImageView.requestLayout();
                return;
            }
            // Any caseId not listed above, including negative ones, lands here and must come with
            // a DrawableTargetListener whose holder is a zeus feed FeedViewHolder and whose
            // listener is the zeus FeedAdapter.
            default: {
                final DrawableTargetListener t = (DrawableTargetListener) targetRef;
                final int maxImageContainerWidth = t.index;
                final com.oblalin.aurora.zeus.navigation_drawer.Feed.FeedViewHolder replyViewHolder =
                        (com.oblalin.aurora.zeus.navigation_drawer.Feed.FeedViewHolder) t.holder;
                final RecyclerView.Adapter<?> replyAdapter = t.listener;
                // With maxImageContainerWidth 400, a 250-wide drawable keeps dpToPx(250) by
                // dpToPx(height); a 400-wide one gets matching parent size with 10-unit side and
                // top margins.
                if (targetWidth < maxImageContainerWidth) {
                    replyViewHolder.linkImagePreviewImage.getLayoutParams().width = util.AppUtils.dpToPx(targetWidth);
                    replyViewHolder.linkImagePreviewImage.getLayoutParams().height = util.AppUtils.dpToPx(targetHeight);
                } else {
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    params.leftMargin = util.AppUtils.dpToPx(10);
                    params.rightMargin = util.AppUtils.dpToPx(10);
                    params.topMargin = util.AppUtils.dpToPx(10);
                    replyViewHolder.linkImagePreviewImage.setLayoutParams(params);
                }
                // Required before the overlay update so the in-place width and height edits are
                // laid out.
                replyViewHolder.linkImagePreviewImage.requestLayout();
                ((com.oblalin.aurora.zeus.navigation_drawer.Feed.FeedAdapter) replyAdapter)
                        .applyVideoOverlay((ExternalLink) t.payload, replyViewHolder, false);
                // The payload is cast to ExternalLink for applyVideoOverlay, which receives false
                // as its last argument.
                return;
            }
        }
    }
}
