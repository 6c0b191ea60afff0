package app.databinding3;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.p_2;

/**
 * Base binding holding a single nested scroll view and observing no fields.
 */
public abstract class ScrollBindingBase extends p_2 {
    public final NestedScrollView scrollView;

    public ScrollBindingBase(Object bindingComponent, View root, NestedScrollView scrollView) {
        // Zero local field ids are observed.
        super(root, 0, bindingComponent);
        this.scrollView = scrollView;
    }

    /** Views under their layout ids, the names the screens use for them. */
    public NestedScrollView getNestedScrollView() {
        return scrollView;
    }
}
