/*
 * Abstract binding that holds a LinearLayout container and a CustomShimmerFrameLayout from one
 * layout; it declares no variables or setters of its own.
 */
package app.databinding3;

import android.view.View;
import android.widget.LinearLayout;

import com.oblalin.aurora.zeus.views.shimmerlayout.CustomShimmerFrameLayout;

public abstract class ShimmerListBinding extends androidx.databinding.p_2 {
    public final LinearLayout container;
    public final CustomShimmerFrameLayout shimmerLayout;
    public ShimmerListBinding(Object component, View view, LinearLayout container,
            CustomShimmerFrameLayout shimmerLayout) {
        super(view, 2, component);
        this.container = container;
        this.shimmerLayout = shimmerLayout;
    }
}
