package graphics;

import android.content.res.Resources;
import android.graphics.Bitmap;

/** A bitmap drawable for round icons (profile picture, menu button); call setCircularShape to round it. */
public final class CircularBitmapDrawable extends RoundedDrawable {
    public CircularBitmapDrawable(Resources res, Bitmap bitmap) {
        super(res, bitmap);
    }
}
