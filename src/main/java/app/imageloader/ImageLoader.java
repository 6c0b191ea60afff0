package app.imageloader;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.squareup.picasso.c0_2;

import app.image2.ViewUtils;

/**
 * Static entry point that hands image requests to a shared loader.
 */

public abstract class ImageLoader {

    /**
     * Every load call goes through this one shared loader, so all callers share its state.
     */
    public static final ViewUtils loader = new ViewUtils(4, 0);

    /**
     * Only forwards its arguments; the shared loader decides between the URL and the placeholder.
     */
    public static final void load(
            final ImageView view, final String url, final c0_2 picasso, final int placeholder, final Drawable drawable) {
        loader.loadImageOrPlaceholder(view, url, picasso, placeholder, drawable);
    }

}
