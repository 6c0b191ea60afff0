package app.databinding2;

import android.view.View;

import androidx.databinding.p_2;

/**
 * Binding for a layout with no bound views or variables.
 */
public abstract class EmptyBinding extends p_2 {

    public EmptyBinding(Object bindingComponent, View root) {
        super(root, 0, bindingComponent);
    }
}
