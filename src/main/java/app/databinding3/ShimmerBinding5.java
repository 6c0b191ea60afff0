/*
 * Base for a binding that holds one shimmer frame layout, fixed at construction, and a non-final
 * LaunchpadViewModel field, null until assigned; setViewModel is left to subclasses.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.p_2;
import com.oblalin.aurora.zeus.views.shimmerlayout.CustomShimmerFrameLayout;
import launchpad.LaunchpadViewModel;

public abstract class ShimmerBinding5 extends p_2 {
    public LaunchpadViewModel viewModel;
    public final CustomShimmerFrameLayout shimmerLayout;

    public ShimmerBinding5(Object obj, View view, CustomShimmerFrameLayout shimmerFrameLayout) {
        super(view, 1, obj);
        this.shimmerLayout = shimmerFrameLayout;
    }

    public abstract void setViewModel(LaunchpadViewModel launchpadViewModel);
}
