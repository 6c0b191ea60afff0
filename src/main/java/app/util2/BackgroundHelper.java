package app.util2;

import app.adapter2.MultiTypeAdapter;

public abstract class BackgroundHelper {

    /**
     * One shared instance; every caller sees the same object.
     */
    public static final MultiTypeAdapter DEFAULT_PADDING = new MultiTypeAdapter(13, 0);

    /** Shows a recognition option's radio ring as chosen or not. */
    public static void setRecognitionBackground(android.view.View ring, android.widget.ImageView fill, boolean selected) {
        widgets.RadioButtonHelper.setSelected(ring, fill, selected);
    }
}
