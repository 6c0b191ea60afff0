/*
 * Holds one semibold text view and a public TypedValue2 view model field, with no setter or
 * binding logic here.
 */
package app.databinding2;

import android.view.View;

import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

public abstract class TextItemBinding extends androidx.databinding.p_2 {
    public final CustomTextView_Semibold textView;
    public search.model.TypedValue2 viewModel;

    public TextItemBinding(Object obj, View view, CustomTextView_Semibold customTextView_Semibold) {
        super(view, 0, obj);
        this.textView = customTextView_Semibold;
    }
}
