package app.core.session;

import app.net.AppPreferences;

/**
 * The brand colour that views and bindings tint with (the configured brand colour, else the theme's).
 */
public final class BrandingUtils {
    private BrandingUtils() {
    }

    public static int getBrandColor() {
        return AppPreferences.getBrandColor();
    }
}
