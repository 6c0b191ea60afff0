/*
 * Gives a layout's NestedScrollView a fixed public name; the constructor passes the root view and
 * 0 to the superclass.
 */
package app.databinding2;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.p_2;

public abstract class NestedScrollBindingBase extends p_2 {
    public final NestedScrollView scrollView;

    public NestedScrollBindingBase(Object obj, View view, NestedScrollView nestedScrollView) {
        super(view, 0, obj);
        this.scrollView = nestedScrollView;
    }
}
