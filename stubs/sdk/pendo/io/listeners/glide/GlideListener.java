// Stand-in for the Pendo SDK's image load listener: puts a loaded drawable into its image view.
package sdk.pendo.io.listeners.glide;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

public class GlideListener {

    private final WeakReference<ImageView> target;

    public GlideListener(ImageView target) {
        this.target = new WeakReference<>(target);
    }

    public static void onDrawableLoaded(GlideListener listener, Drawable drawable) {
        ImageView view = listener.target.get();
        if (view != null) {
            view.setImageDrawable(drawable);
        }
    }
}
