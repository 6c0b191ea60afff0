package app.databinding3;

import android.view.View;

import androidx.databinding.p_2;

/**
 * Binding of a layout with a constraint layout root and no views or variables bound.
 */
public abstract class ConstraintItemBinding extends p_2 {

    public ConstraintItemBinding(View root, Object bindingComponent) {
        // No observable local fields.
        super(root, 0, bindingComponent);
    }
}
