/*
 * Abstract data binding that exposes one regular-weight text view, which the subclass constructor
 * supplies and which then stays fixed.
 */
package app.databinding2;

import android.view.View;

import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;

public abstract class RegularTextBinding extends androidx.databinding.p_2 {
    public final CustomTextView_Regular text;

    public RegularTextBinding(Object obj, View view, CustomTextView_Regular customTextView_Regular) {
        super(view, 0, obj);
        this.text = customTextView_Regular;
    }
}
