/*
 * Abstract binding base that keeps a shimmer frame layout view and a FeedPresenter field, leaving
 * setFeedPresenter for subclasses to implement.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.p_2;

import com.oblalin.aurora.sfcore.views.shimmerlayout.CustomShimmerFrameLayout;
import launchpad2.FeedPresenter;

public abstract class ShimmerBinding5 extends p_2 {
    public final CustomShimmerFrameLayout shimmerLayout;
    public FeedPresenter feedPresenter;

    public abstract void setFeedPresenter(FeedPresenter feedPresenter);

    public ShimmerBinding5(Object obj, View view, CustomShimmerFrameLayout customShimmerFrameLayout) {
        super(view, 1, obj);
        this.shimmerLayout = customShimmerFrameLayout;
    }
}
