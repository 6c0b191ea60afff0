package app.databinding3;

import android.view.View;

public abstract class ViewDataBindingBase extends androidx.databinding.p_2 {
    /**
     *  @param root The root View to which this Binding is bound.
     *  @param bindingComponent The binding component responsible for this binding.
     */
    public ViewDataBindingBase(View root, Object bindingComponent) {
        // Passes zero as the local field count to the base binding.
        super(root, 0, bindingComponent);
    }
}
