/*
 * Abstract holder for a ConstraintLayout and a text view; unlike the sibling bindings, its
 * constructor takes the root view first and the binding component last.
 */
package app.databinding4;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;

public abstract class ContainerBinding extends androidx.databinding.p_2 {
    public final CustomTextView_Regular textView;
    public final ConstraintLayout container;
    public ContainerBinding(View _root, ConstraintLayout container
        , CustomTextView_Regular textView
        , Object _bindingComponent) {
        super( _root, 0, _bindingComponent);
        this.container = container;
        this.textView = textView;
    }
}
