/*
 * Abstract binding base holding one CustomShimmerFrameLayout, passed in at construction and
 * exposed both as a final field and through getSkeletonLayout.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.p_2;

import com.oblalin.aurora.sfcore.views.shimmerlayout.CustomShimmerFrameLayout;

public abstract class ShimmerLayoutBinding6 extends p_2 {

    public final CustomShimmerFrameLayout shimmerLayout;

    public ShimmerLayoutBinding6(Object component, View view, CustomShimmerFrameLayout layout) {
        super(view, 0, component);
        shimmerLayout = layout;
    }

    /** The shimmer root under the name the screens use. */
    public CustomShimmerFrameLayout getSkeletonLayout() {
        // Returns the same instance as the shimmerLayout field.
        return shimmerLayout;
    }
}
