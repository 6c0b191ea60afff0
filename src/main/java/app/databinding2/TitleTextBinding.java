/*
 * Abstract binding base holding a semibold title view and a regular-weight subtitle view, with
 * getTvShowAll as a second accessor for the subtitle view.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.p_2;

import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

public abstract class TitleTextBinding extends p_2 {
    public final CustomTextView_Regular subtitleView;
    public final CustomTextView_Semibold titleView;

    public TitleTextBinding(Object obj, View view, CustomTextView_Semibold customTextView_Semibold, CustomTextView_Regular customTextView_Regular) {
        super(view, 1, obj);
        this.titleView = customTextView_Semibold;
        this.subtitleView = customTextView_Regular;
    }

    /** The show-all link beside the section header (the tagged, brand-coloured text). */
    public CustomTextView_Regular getTvShowAll() {
        // Returns the same instance as subtitleView, so changes through either reference reach one
        // view.
        return subtitleView;
    }
}
