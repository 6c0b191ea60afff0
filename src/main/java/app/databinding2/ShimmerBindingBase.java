/*
 * Abstract binding that stores the shimmer frame layout given to its constructor and passes view,
 * 1 and obj to the superclass.
 */
package app.databinding2;

import android.view.View;

import com.oblalin.aurora.sfcore.views.shimmerlayout.CustomShimmerFrameLayout;

public abstract class ShimmerBindingBase extends androidx.databinding.p_2 {
    public final CustomShimmerFrameLayout shimmerLayout;

    public ShimmerBindingBase(Object obj, View view, CustomShimmerFrameLayout customShimmerFrameLayout) {
        super(view, 1, obj);
        this.shimmerLayout = customShimmerFrameLayout;
    }
}
