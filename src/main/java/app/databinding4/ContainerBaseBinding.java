/*
 * Base for bindings whose layout exposes one ConstraintLayout. It keeps that layout as the final
 * container field and passes the root and binding component to the superclass.
 */
package app.databinding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.p_2;

public abstract class ContainerBaseBinding extends p_2 {

    @NonNull
    public final ConstraintLayout container;

    public ContainerBaseBinding(Object _bindingComponent, View _root, @NonNull ConstraintLayout container) {
        super(_root, 0, _bindingComponent);
        this.container = container;
    }

}
