/*
 * Abstract holder for one CustomTextView_Regular; it passes the root view and the binding
 * component up to the p_2 constructor.
 */
package app.databinding4;

import android.view.View;

import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;

public abstract class LabelBinding extends androidx.databinding.p_2 {
    public final CustomTextView_Regular textView;
    public LabelBinding(Object _bindingComponent, View _root,
        CustomTextView_Regular textView
    ) {
        super( _root, 0, _bindingComponent);
        this.textView = textView;
    }
}
