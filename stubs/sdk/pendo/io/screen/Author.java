// Stand-in for the Pendo SDK's view style: a background colour and an opacity applied to a view.
package sdk.pendo.io.screen;

import android.view.View;

public final class Author {

    public final Integer backgroundColor;
    public final float alpha;

    public Author(Integer backgroundColor, float alpha) {
        this.backgroundColor = backgroundColor;
        this.alpha = alpha;
    }

    public static void applyToView(View view, Author style) {
        if (view == null || style == null) {
            return;
        }
        if (style.backgroundColor != null) {
            view.setBackgroundColor(style.backgroundColor);
        }
        view.setAlpha(style.alpha);
    }
}
