package app.imageloader;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.c0_2;

import app.helpers.AppUtils;
import app.image2.ViewUtils;
import app.imageload.PicassoRequest;
import imaging.ImageLoaderHelper;

/**
 * Static entry point that hands image requests to a shared loader.
 */

public abstract class ImageLoader {

    /**
     * Every load call goes through this one shared loader, so all callers share its state.
     */
    public static final ViewUtils loader = new ViewUtils(4, 0);

    /** The image loader the generated bindings go through. */
    public static final ImageLoaderHelper helper = new ImageLoaderHelper();

    /** The app's shared Picasso instance. */
    public static final Picasso picasso = imaging.PicassoProvider.getPicasso();

    /**
     * Only forwards its arguments; the shared loader decides between the URL and the placeholder.
     */
    public static final void load(
            final ImageView view, final String url, final Picasso picasso, final int placeholder, final Drawable drawable) {
        loader.loadImageOrPlaceholder(view, url, picasso, placeholder, drawable);
    }

    /** Shows the image at url in view; without a url the view is left as it is. */
    public static final void loadImage(final ImageView view, final String url, final Picasso picasso) {
        loader.loadImageOrPlaceholder(view, url, picasso, 0, null);
    }

    /** Shows the image at url in view, with the placeholder as it is while it loads, on failure or without a url. */
    public static final void loadImage(final ImageView view, final String url, final Picasso picasso, final Drawable placeholder) {
        loader.loadImageOrPlaceholder(view, url, picasso, 0, placeholder);
    }

    /**
     * Shows the image at url in view; while it loads, when it fails and when there is no url, the
     * placeholder shows, tinted with placeholderColor.
     */
    public static final void loadImage(final ImageView view, final String url, final Picasso picasso,
                                       final int placeholderColor, final Drawable placeholder) {
        Drawable tinted = placeholder == null ? null : placeholder.mutate();
        if (tinted != null) {
            tinted.setTint(placeholderColor);
        }
        loader.loadImageOrPlaceholder(view, url, picasso, 0, tinted);
    }

    /** Runs a prepared request: loads its image into its target with its transformation and callback. */
    public static final void runTask(final PicassoRequest request) {
        AppUtils.INSTANCE.runTask(request);
    }

}
