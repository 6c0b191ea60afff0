/*
 * Reacts to the end of one image load across three views. On success it hides imageView; on
 * failure it hides placeholderView, shows container and imageView, and gives imageView the
 * errorBackground drawable.
 */
package app.image3;

import android.widget.FrameLayout;
import android.widget.ImageView;

import app.util.UiHelper;

import com.oblalin.aurora.sfcore.network.PicassoUtility$PicassoLoadingCallBacks;

public final class ImageLoadCallback implements PicassoUtility$PicassoLoadingCallBacks {
    public final ImageView imageView;
    public final ImageView placeholderView;
    public final FrameLayout container;
    public final int errorBackground;

    public ImageLoadCallback(ImageView imageView, ImageView imageView2, FrameLayout frameLayout, int i) {
        this.imageView = imageView;
        this.placeholderView = imageView2;
        this.container = frameLayout;
        this.errorBackground = i;
    }

    @Override
    public final void success() {
        UiHelper.hideView(this.imageView);
    }

    @Override
    public final void error(Exception e) {
        UiHelper.hideView(this.placeholderView);
        FrameLayout VIEW = this.container;
        UiHelper.showView(VIEW);
        ImageView view = this.imageView;
        UiHelper.showView(view);
        // errorBackground is a drawable resource id applied as the view's background, not its
        // image.
        view.setBackgroundResource(this.errorBackground);
    }
}
