/*
 * Abstract base that hands its root view and binding component to p_2.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.p_2;

public abstract class BaseViewBinding extends p_2 {

    public BaseViewBinding(View _root, Object _bindingComponent) {
        super(_root, 0, _bindingComponent);
    }

}
