/*
 * Abstract binding that keeps one CustomShimmerFrameLayout in a final field, set by its
 * constructor and never replaced.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.p_2;

import com.oblalin.aurora.sfcore.views.shimmerlayout.CustomShimmerFrameLayout;

public abstract class ShimmerContentBinding extends p_2 {
    public final CustomShimmerFrameLayout mShimmerView;

    public ShimmerContentBinding(Object _bindingComponent, View _root,
                                 CustomShimmerFrameLayout shimmerView) {
        super(_root, 1, _bindingComponent);
        this.mShimmerView = shimmerView;
    }
}
