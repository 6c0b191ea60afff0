/*
 * Abstract binding that only keeps one RelativeLayout, set once by the constructor and exposed as
 * mRoot.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.p_2;

public abstract class RelativeContainerBinding extends p_2 {
    public final RelativeLayout mRoot;

    public RelativeContainerBinding(Object _bindingComponent, View _root,
                                    RelativeLayout root) {
        super(_root, 0, _bindingComponent);
        this.mRoot = root;
    }
}
