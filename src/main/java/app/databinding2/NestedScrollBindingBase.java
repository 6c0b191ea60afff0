package app.databinding2;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

/**
 * Holds only the scroll view root, with no observable slots.
 */
public abstract class NestedScrollBindingBase extends ViewDataBinding {
    public final NestedScrollView scrollView;

    public NestedScrollBindingBase(Object obj, View view, NestedScrollView nestedScrollView) {
        super(view, 0, obj);
        this.scrollView = nestedScrollView;
    }
}
