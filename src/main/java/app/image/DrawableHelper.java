package app.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;
import app.content.ContentViewHelper;
import app.image2.ViewUtils;
import androidx.core.content.ContextCompat;

/**
 * Every drawable comes from the one shared factory built below, so all callers get the same corner
 * styling.
 */
public abstract class DrawableHelper {
    public static final ViewUtils factory = new ViewUtils(3, 0);

    public static final GradientDrawable createDrawable(int color) {
        return factory.createCornerBackground(color);
    }

    /** A new gradient drawable of the given shape (GradientDrawable.RECTANGLE, OVAL, ...). */
    public static GradientDrawable gradientDrawable(int shape) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(shape);
        return drawable;
    }

    /** Date line of a variant-2 content row: an event's start date, otherwise its last change. */
    public static void bindZeusContentDate(com.oblalin.aurora.commons.database.zeus.tables.ContentEntity entity, TextView view) {
        ContentViewHelper.bindContentDate(entity, view);
    }

    /** Date line of a variant-1 content row: an event's start date, otherwise its last change. */
    public static void bindCoreContentDate(com.oblalin.aurora.commons.database.core.tables.ContentEntity entity, TextView view) {
        ContentViewHelper.bindContentDate(entity, view);
    }

    public static String joinWithDash(String first, String second) {
        return ViewUtils.joinWithDash(first, second);
    }

    /** The drawable resource resId, themed for context (null when it cannot be loaded). */
    public static Drawable getDrawable(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }
}
