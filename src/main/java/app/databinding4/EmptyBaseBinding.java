package app.databinding4;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for layouts with no named views and no observed fields.
 */
public abstract class EmptyBaseBinding extends ViewDataBinding {

    public EmptyBaseBinding(View _root, Object _bindingComponent) {
        super(_root, 0, _bindingComponent);
    }
}
