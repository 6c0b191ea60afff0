/*
 * Routes image loads through one shared ViewUtils instance, so callers need no instance of their
 * own; the class is abstract and holds only static members.
 */
package app.image4;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import app.image2.ViewUtils;

public abstract class ImageLoaderUtils {

    public static final ViewUtils loader = new ViewUtils(6, 0);

    public static void loadImage(final ImageView view, final String url, final Picasso picasso, final int errorResourceId, final Drawable errorDrawable) {
        loader.loadImageOrPlaceholder(view, url, picasso, errorResourceId, errorDrawable);
    }

}
