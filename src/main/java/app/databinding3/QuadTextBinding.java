/*
 * Holds four regular text views of one layout in public final fields assigned once in the
 * constructor, and exposes the second one under another name.
 */
package app.databinding3;

import android.view.View;

import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;

public abstract class QuadTextBinding extends androidx.databinding.p_2 {
    /**
     * Set to zero in the static block.
     */
    public static final int NONE;

    public final CustomTextView_Regular labelFour;

    public final CustomTextView_Regular labelOne;

    public final CustomTextView_Regular labelThree;

    public final CustomTextView_Regular labelTwo;

    static {
        NONE = 0;
    }

    public QuadTextBinding(Object obj, View view, CustomTextView_Regular customTextView_Regular, CustomTextView_Regular customTextView_Regular2, CustomTextView_Regular customTextView_Regular3, CustomTextView_Regular customTextView_Regular4) {
        super(view, 0, obj);
        this.labelOne = customTextView_Regular;
        this.labelTwo = customTextView_Regular2;
        this.labelThree = customTextView_Regular3;
        this.labelFour = customTextView_Regular4;
    }

    /** Views under their layout ids, the names the screens use for them. */
    public CustomTextView_Regular getFavoriteButton() {
        // Returns labelTwo, the second text view passed to the constructor, not a separate button
        // view.
        return labelTwo;
    }
}
