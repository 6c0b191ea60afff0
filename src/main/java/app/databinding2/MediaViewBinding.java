/*
 * Holds the views of a media viewer item: a touch image view, a web view, a circular image, a
 * progress bar, two relative layouts with their texts, and a divider inside a frame layout. The
 * getters only return these same fields under other names, so each view can be reached through two
 * names.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.oblalin.aurora.sfcore.views.AdvancedWebView;
import com.oblalin.aurora.sfcore.views.CircleImageView;
import com.oblalin.aurora.sfcore.views.TouchImageView;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

public abstract class MediaViewBinding extends androidx.databinding.p_2 {
    public final CustomTextView_Semibold actionText;
    public final CircleImageView avatarImage;
    public final RelativeLayout bottomLayout;
    public final CustomTextView_Regular descriptionText;
    public final View dividerView;
    public final FrameLayout frameLayout;
    public final RelativeLayout overlayLayout;
    public final ProgressBar progressBar;
    public final CustomTextView_Regular titleText;
    public final TouchImageView touchImage;
    public final AdvancedWebView webView;

    /**
     * Arguments follow layout order rather than field order. Same-typed parameters are matched by
     * position, so relativeLayout becomes overlayLayout and relativeLayout2 becomes bottomLayout.
     */
    public MediaViewBinding(Object obj, View view, FrameLayout frameLayout2, TouchImageView touchImageView, View view2, RelativeLayout relativeLayout, ProgressBar progressBar2, CustomTextView_Regular customTextView_Regular, RelativeLayout relativeLayout2, CustomTextView_Regular customTextView_Regular2, CustomTextView_Semibold customTextView_Semibold, AdvancedWebView advancedWebView, CircleImageView circleImageView) {
        super(view, 0, obj);
        this.frameLayout = frameLayout2;
        this.touchImage = touchImageView;
        this.dividerView = view2;
        this.overlayLayout = relativeLayout;
        this.progressBar = progressBar2;
        this.titleText = customTextView_Regular;
        this.bottomLayout = relativeLayout2;
        this.descriptionText = customTextView_Regular2;
        this.actionText = customTextView_Semibold;
        this.webView = advancedWebView;
        this.avatarImage = circleImageView;
    }

    /** The web view that plays a video item, under the name the media pager uses. */
    public AdvancedWebView getVideoView() {
        return webView;
    }

    /** Views under their layout ids (the media viewer layout). */
    public RelativeLayout getProcessingLayout() {
        return overlayLayout;
    }

    public RelativeLayout getRetryLayout() {
        return bottomLayout;
    }

    public CustomTextView_Regular getRetryMessage() {
        return descriptionText;
    }

    /**
     * The retry button is the titleText view, a regular text view and not a button widget, while
     * the retry message is descriptionText.
     */
    public CustomTextView_Regular getRetryButton() {
        return titleText;
    }

    /**
     * The video processing text is actionText, the only semibold text view in this binding.
     */
    public CustomTextView_Semibold getVideoProcessing() {
        return actionText;
    }

    public TouchImageView getImgDisplay() {
        return touchImage;
    }

    /**
     * The play button is the circular avatarImage view.
     */
    public CircleImageView getVideoplayButton() {
        return avatarImage;
    }

    public FrameLayout getFrameLayou() {
        return frameLayout;
    }
}
