/*
 * Abstract binding whose only view reference is another binding, rowBinding, kept in a final field
 * set once by the constructor.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.p_2;

public abstract class SingleIncludeBinding extends p_2 {

    public final p_2 rowBinding;

    public SingleIncludeBinding(Object bindingComponent, View root,
                                p_2 rowBinding) {
        super(root, 1, bindingComponent);
        this.rowBinding = rowBinding;
    }

}
