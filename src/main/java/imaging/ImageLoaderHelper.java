package imaging;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import app.imageloader.ImageLoader;

/**
 * Image loading for generated bindings: an image URL, or the tinted placeholder when there is no
 * image, through the app's shared image loader.
 */
public final class ImageLoaderHelper {

    /**
     * Loads {@code url} into {@code view} with {@code picasso}; {@code placeholder}, tinted with
     * {@code placeholderColor}, stands in while loading and when there is no image.
     */
    public static void loadImage(ImageView view, String url, Picasso picasso, int placeholderColor, Drawable placeholder) {
        ImageLoader.load(view, url, picasso, placeholderColor, placeholder);
    }
}
