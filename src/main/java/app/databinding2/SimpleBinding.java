/*
 * Base binding for a layout that exposes no views of its own.
 */
package app.databinding2;

import android.view.View;

public abstract class SimpleBinding extends androidx.databinding.p_2 {
    public SimpleBinding(View view, Object obj) {
        super(view, 0, obj);
    }
}
