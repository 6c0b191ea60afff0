/*
 * Declares the abstract binding for a loading skeleton. It holds four placeholder views and a
 * CustomShimmerFrameLayout passed in by a subclass, plus a loading variable that subclasses set
 * through setLoading.
 */
package app.databinding2;

import android.view.View;

import com.oblalin.aurora.sfcore.views.shimmerlayout.CustomShimmerFrameLayout;

public abstract class ShimmerBinding3 extends androidx.databinding.p_2 {

    // views
    public final View skeletonTop;
    public final View skeletonMiddle;
    public final View skeletonBottom;
    public final CustomShimmerFrameLayout shimmerLayout;
    public final View skeletonExtra;
    // variables
    public Boolean loading;

    public ShimmerBinding3(Object bindingComponent, View root
        , View skeletonTop
        , View skeletonMiddle
        , View skeletonBottom
        , CustomShimmerFrameLayout shimmerLayout
        , View skeletonExtra
        ) {
        super(root, 0, bindingComponent);
        this.skeletonTop = skeletonTop;
        this.skeletonMiddle = skeletonMiddle;
        this.skeletonBottom = skeletonBottom;
        this.shimmerLayout = shimmerLayout;
        this.skeletonExtra = skeletonExtra;
    }

    /**
     * loading is a boxed Boolean, so a subclass can receive null as well as true or false.
     */
    public abstract void setLoading(Boolean Loading);
}
