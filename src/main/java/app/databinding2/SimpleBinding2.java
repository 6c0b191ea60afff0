/*
 * Has no views or variables of its own; it passes only the root on, with 0 as the second argument.
 */
package app.databinding2;

import android.view.View;

public abstract class SimpleBinding2 extends androidx.databinding.p_2 {

    public SimpleBinding2(Object bindingComponent, View root) {
        super(root, 0, bindingComponent);
    }

}
