/*
 * Keeps a LinearLayout container and a CustomShimmerFrameLayout in final fields; it declares no
 * layout variables, setters or getters.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.p_2;

import com.oblalin.aurora.sfcore.views.shimmerlayout.CustomShimmerFrameLayout;

public abstract class ShimmerContainerBinding extends p_2 {
    public final LinearLayout container;
    public final CustomShimmerFrameLayout shimmerLayout;

    public ShimmerContainerBinding(Object _bindingComponent, View _root, LinearLayout container, CustomShimmerFrameLayout shimmerLayout) {
        super(_root, 2, _bindingComponent);
        this.container = container;
        this.shimmerLayout = shimmerLayout;
    }

}
