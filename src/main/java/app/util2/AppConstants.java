package app.util2;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import app.adapter2.MultiTypeAdapter;
import app.core.state.AppPreferences;
import com.simpplr.cb.arcfield.R;
import util.AppUtils;

public final class AppConstants {

    /**
     * One shared instance; every caller sees the same object.
     */
    public static final MultiTypeAdapter DEFAULT_MARGIN = new MultiTypeAdapter(14, 0);

    /** Value posted on the awards-loading flag when the recognition selection changed. */
    public static final boolean RECOGNITION_SELECTION_CHANGE_BROADCAST_TAG = true;

    /** Thumbnail addresses holding this are rendition downloads, not images, so the full image is used. */
    public static final String INVALID_THUMBNAIL_MARKER = app.util.ShareUrls.renditionDownloadAction;

    /** The shared button styler the selection screens use for their next button. */
    public static final ButtonStyler multiTypeAdapter = new ButtonStyler();

    /** Applies the enabled/disabled look of action buttons. */
    public static final class ButtonStyler {
        /** Disables the button and dims it (see retrofit2.a_2.j). */
        public void applyDisabledStyle(View view) {
            retrofit2.a_2.j(view);
        }
    }

    /**
     * Background of a selected awareness answer: a light grey rounded rectangle (5dp corners) with
     * a 2dp border in the brand colour.
     */
    public static GradientDrawable createStrokedDrawable(Context context) {
        int corner = AppUtils.dpToPx(5f);
        int stroke = AppUtils.dpToPx(2f);
        GradientDrawable shape = new GradientDrawable();
        shape.setGradientType(GradientDrawable.RECTANGLE);
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setColor(context.getColor(R.color.systemgrey6));
        shape.setStroke(stroke, AppPreferences.getBrandColorInt());
        shape.setCornerRadius((float) corner);
        return shape;
    }

    /**
     * Once the thanks layout of the awareness sheet is laid out, the sheet's peek height is set to
     * its height plus a 12 dp margin (the same as the other awareness screen does).
     */
    public static void addQuestionLayoutListener(View layout, Object callback) {
        retrofit2.a_2.a(layout, callback, false, 12);
    }
}
