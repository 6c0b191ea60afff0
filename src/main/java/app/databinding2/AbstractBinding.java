/*
 * Abstract binding base without fields; both constructors hand the view and component to the
 * superclass with a fixed 0.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.p_2;

public abstract class AbstractBinding extends p_2 {

    public AbstractBinding(Object bindingComponent, View view) {
        super(view, 0, bindingComponent);
    }

    public AbstractBinding(Object component, View view, int intRes) {
        super(view, 0, component);
    }
}
