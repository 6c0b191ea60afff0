/*
 * Base binding that holds a shimmer layout view and an ErrorViewModel slot, entry; subclasses
 * decide how to bind it through setEntry.
 */
package app.databinding2;

import android.view.View;

import com.oblalin.aurora.sfcore.views.shimmerlayout.CustomShimmerFrameLayout;

import androidx.databinding.p_2;

import error.ErrorViewModel;

public abstract class ShimmerBinding2 extends p_2 {
    public ErrorViewModel entry;
    public final CustomShimmerFrameLayout shimmerLayout;

    public ShimmerBinding2(Object obj, View view, CustomShimmerFrameLayout shimmerLayout) {
        super(view, 1, obj);
        this.shimmerLayout = shimmerLayout;
    }

    public abstract void setEntry(ErrorViewModel errorViewModel);
}
