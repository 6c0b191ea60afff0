package app.image;

import android.graphics.drawable.GradientDrawable;
import app.image2.ViewUtils;

/**
 * Every drawable comes from the one shared factory built below, so all callers get the same corner
 * styling.
 */
public abstract class DrawableHelper {
    public static final ViewUtils factory = new ViewUtils(3, 0);

    public static final GradientDrawable createDrawable(int color) {
        return factory.createCornerBackground(color);
    }
}
