/*
 * Abstract binding holding one LinearLayout, fixed at construction, and a TypedValue2 field that
 * subclasses fill through setEntry.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.p_2;

import search.model.TypedValue2;

public abstract class LinearContainerBinding extends p_2 {
    /**
     * Holds the entry a subclass last stored; it is null until assigned.
     */
    public TypedValue2 mValue;
    public final LinearLayout mContainer;

    public LinearContainerBinding(Object _bindingComponent, View _root,
                                  LinearLayout container) {
        super(_root, 0, _bindingComponent);
        this.mContainer = container;
    }

    /** Sets the value the container's label shows. */
    public abstract void setEntry(TypedValue2 entry);
}
