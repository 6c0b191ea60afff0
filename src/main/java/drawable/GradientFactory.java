package drawable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import core.BrandUtils;

/**
 * Builds rounded-rectangle backgrounds. It is made with a default corner radius and a stroke
 * width, both in dp; a radius of 0 or less passed to createCornerBackground means the default.
 * It also settles which views show when an image failed to load.
 */
public final class GradientFactory {
    private final int defaultRadiusDp;
    private final int strokeDp;

    public GradientFactory(int defaultRadiusDp, int strokeDp) {
        this.defaultRadiusDp = defaultRadiusDp;
        this.strokeDp = strokeDp;
    }

    public GradientDrawable createCornerBackground(int radiusDp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius((radiusDp > 0 ? radiusDp : defaultRadiusDp) * density);
        if (strokeDp > 0) {
            drawable.setStroke(Math.round(strokeDp * density), 0);
        }
        return drawable;
    }

    /**
     * The brand-coloured block an event without an image shows behind its date: rounded top
     * corners, square bottom ones, filled and outlined in the brand colour.
     */
    public void setRoundedBackground(View view) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        float radius = defaultRadiusDp * density;
        int brandColor = BrandUtils.getBrandColor();
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadii(new float[]{radius, radius, radius, radius, 0f, 0f, 0f, 0f});
        drawable.setStroke(Math.round(density), brandColor);
        drawable.setColor(brandColor);
        view.setBackground(drawable);
    }

    // After a failed download the image view is hidden and, in this order of preference, the
    // error view, the placeholder or the fallback view is shown instead.
    public void loadImageWithFallback(ImageView errorView, String imageUrl, ImageView imageView, boolean showPlaceholder,
                                      boolean showError, ImageView placeholderView, ImageView fallbackView, Context context) {
        imageView.setVisibility(View.GONE);
        errorView.setVisibility(showError ? View.VISIBLE : View.GONE);
        placeholderView.setVisibility(!showError && showPlaceholder ? View.VISIBLE : View.GONE);
        fallbackView.setVisibility(!showError && !showPlaceholder ? View.VISIBLE : View.GONE);
    }
}
