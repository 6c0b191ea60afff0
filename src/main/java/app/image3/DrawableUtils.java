package app.image3;

import android.graphics.drawable.GradientDrawable;

import drawable.GradientFactory;

/**
 * Utility for creating GradientDrawable resources.
 */
public abstract class DrawableUtils {

    /**
     * One shared factory is built once for the whole class, and every caller goes through it.
     */
    public static final GradientFactory gradientFactory = new GradientFactory(5, 0);

    /**
     * Creates a gradient background drawable through the shared factory.
     */
    public static final GradientDrawable createGradient(int radiusDp) {
        // The radius is passed straight through without any clamping.
        return gradientFactory.createCornerBackground(radiusDp);
    }
}
