/*
 * Abstract binding whose only member is a final CustomShimmerFrameLayout reference, assigned once
 * when the binding is constructed.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.p_2;

import com.oblalin.aurora.sfcore.views.shimmerlayout.CustomShimmerFrameLayout;

public abstract class ShimmerPlaceholderBinding extends p_2 {
    public final CustomShimmerFrameLayout mShimmerView;

    public ShimmerPlaceholderBinding(Object _bindingComponent, View _root,
                                     CustomShimmerFrameLayout shimmerView) {
        super(_root, 0, _bindingComponent);
        this.mShimmerView = shimmerView;
    }
}
