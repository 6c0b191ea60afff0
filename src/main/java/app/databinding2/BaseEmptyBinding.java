/*
 * Abstract binding base that only forwards its root view and component upward.
 */
package app.databinding2;

import android.view.View;

public abstract class BaseEmptyBinding extends androidx.databinding.p_2 {

    public BaseEmptyBinding(View view, Object obj) {
        super(view, 0, obj);
    }
}
