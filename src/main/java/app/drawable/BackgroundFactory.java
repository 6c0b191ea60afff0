package app.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import app.image.DrawableHelper;

/** The backgrounds the generated bindings set on their views, from the shared drawable factory. */
public final class BackgroundFactory {

    public static final BackgroundFactory shared = new BackgroundFactory();

    private BackgroundFactory() {
    }

    /** A rounded rectangle with corners of radiusDp dp. */
    public static GradientDrawable roundedBackground(int radiusDp) {
        return DrawableHelper.createBackground(radiusDp);
    }

    /** The theme's selectable-item background (the touch ripple), or null when the theme has none. */
    public Drawable selectableBackground() {
        return DrawableHelper.factory.getSelectableBackground();
    }
}
