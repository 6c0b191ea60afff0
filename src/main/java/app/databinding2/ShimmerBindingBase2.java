/*
 * Abstract base that keeps a shimmer layout as a final field and a HomeFeedViewModel variable,
 * passes the root, 1 and the component to p_2, and leaves setShimmerState to subclasses.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.p_2;

import app.home2.HomeFeedViewModel;

import com.oblalin.aurora.sfcore.views.shimmerlayout.CustomShimmerFrameLayout;

/**
 * Base class for one of the inflated views.
 */
public abstract class ShimmerBindingBase2 extends p_2 {

   // variables
    public HomeFeedViewModel shimmerState;
   // views
    public final CustomShimmerFrameLayout shimmerLayout;

    public ShimmerBindingBase2(Object component, View root, CustomShimmerFrameLayout shimmerLayout
            ) {
        super(root, 1, component);
        this.shimmerLayout = shimmerLayout;
    }

        public abstract void setShimmerState(HomeFeedViewModel ShimmerState);
}
