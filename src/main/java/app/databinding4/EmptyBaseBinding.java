/*
 * Base for bindings with no named views; it only forwards the root and binding component upward.
 */
package app.databinding4;

import android.view.View;

import androidx.databinding.p_2;

public abstract class EmptyBaseBinding extends p_2 {

    public EmptyBaseBinding(View _root, Object _bindingComponent) {
        super(_root, 0, _bindingComponent);
    }
}
