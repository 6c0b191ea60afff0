/*
 * Holds the views of a media preview layout for subclasses that do the binding: an image, a web
 * view, a caption, error and progress views, and an avatar. Its getters expose some of these views
 * under the names the media pager uses.
 */
package app.databinding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.oblalin.aurora.sfcore.views.AdvancedWebView;
import com.oblalin.aurora.zeus.views.CircleImageView;
import com.oblalin.aurora.zeus.views.TouchImageView;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Semibold;

public abstract class PreviewBinding extends androidx.databinding.p_2 {
    public final RelativeLayout contentLayout;
    public final RelativeLayout errorLayout;
    public final CircleImageView avatar;
    public final CustomTextView_Regular captionView;
    public final CustomTextView_Regular errorText;
    public final FrameLayout container;
    public final TouchImageView image;
    public final AdvancedWebView webView;
    public final CustomTextView_Semibold titleView;
    public final View overlay;
    public final ProgressBar progressBar;

    public PreviewBinding(Object _bindingComponent, View _root, FrameLayout container, TouchImageView image, View overlay,
                   RelativeLayout errorLayout, ProgressBar progressBar, CustomTextView_Regular errorText,
                   RelativeLayout contentLayout, CustomTextView_Regular captionView, CustomTextView_Semibold titleView,
                   AdvancedWebView webView, CircleImageView avatar) {
        // Views are assigned in the order of the constructor parameters, not the field order, so
        // subclasses must pass them in this signature's order.
        super(_root, 0, _bindingComponent);
        this.container = container;
        this.image = image;
        this.overlay = overlay;
        this.errorLayout = errorLayout;
        this.progressBar = progressBar;
        this.errorText = errorText;
        this.contentLayout = contentLayout;
        this.captionView = captionView;
        this.titleView = titleView;
        this.webView = webView;
        this.avatar = avatar;
    }

    /** The views under the names the media pager uses for both preview layouts. */
    public AdvancedWebView getVideoView() {
        // The web view serves as the video view.
        return webView;
    }

    public TouchImageView getTouchImage() {
        return image;
    }

    public View getOverlayLayout() {
        return overlay;
    }

    public FrameLayout getFrameLayout() {
        return container;
    }

    /** Views under their layout ids, the names the screens use for them. */
    public CircleImageView getVideoplayButton() {
        // The play button is the view held in avatar.
        return avatar;
    }
}
