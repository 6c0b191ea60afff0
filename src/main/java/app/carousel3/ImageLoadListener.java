/*
 * Glide request listener for one carousel image view, with its behaviour picked by variant. On a
 * failed load the view is always made visible, and variant 0 also gets the external-carousel
 * drawable as its background. When the image is ready, variant 0 leaves the view as it is and
 * every other variant hides it. Both callbacks return false, so Glide still runs its own target
 * handling afterwards.
 */
package app.carousel3;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.simpplr.cb.arcfield.R;

import drawables.DrawableUtils;

public final class ImageLoadListener implements RequestListener {
    public final int variant;
    public final CarouselAdapter owner;
    public final ImageView imageView;

    /**
     * The adapter is kept only for its context, which the variant 0 failure branch uses to load
     * the background drawable.
     */
    public ImageLoadListener(CarouselAdapter carouselAdapter, ImageView imageView, int variant) {
        this.variant = variant;
        this.owner = carouselAdapter;
        this.imageView = imageView;
    }

    @Override
    public final boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
        switch (variant) {
            case 0:
                imageView.setVisibility(View.VISIBLE);
                imageView.setBackground(DrawableUtils.getDrawable(owner.context, R.drawable.external_carousal));
                return false;
            default:
                imageView.setVisibility(View.VISIBLE);
                return false;
        }
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        ImageView imageView = this.imageView;
        switch (variant) {
            case 0: {
                return false;
            }
            default: {
                // For any non-zero variant, for example 1, the view is set to GONE, so it no
                // longer takes up layout space once the image has loaded.
                imageView.setVisibility(View.GONE);
                return false;
            }
        }
    }
}
