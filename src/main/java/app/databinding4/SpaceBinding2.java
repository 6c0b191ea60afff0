package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.p_2;

import com.simpplr.cb.arcfield.R;

/**
 * Binding of the space layout: a divider row with no views or variables of its own.
 */
public abstract class SpaceBinding2 extends p_2 {

    public SpaceBinding2(Object _bindingComponent, View _root) {
        // No observable local fields.
        super(_root, 0, _bindingComponent);
    }

    public static SpaceBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (SpaceBinding2) p_2.i(inflater, R.layout.space, parent, attachToParent, null);
    }
}
