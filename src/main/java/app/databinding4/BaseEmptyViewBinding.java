/*
 * Abstract binding base that keeps one view, emptyView, fixed at construction for its subclasses.
 */
package app.databinding4;

import android.view.View;

import androidx.databinding.p_2;

public abstract class BaseEmptyViewBinding extends p_2 {

    public final View emptyView;

    public BaseEmptyViewBinding(Object _bindingComponent, View _root, View emptyView) {
        super(_root, 0, _bindingComponent);
        this.emptyView = emptyView;
    }
}
