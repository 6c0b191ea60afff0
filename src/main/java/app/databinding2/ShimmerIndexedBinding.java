/*
 * Holds a shimmer placeholder bound to a SiteListViewModel. Unlike the other bindings here, the
 * second p_2 constructor argument comes from the caller as flag instead of being fixed.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.Nullable;

import app.listing4.SiteListViewModel;

import com.oblalin.aurora.sfcore.views.shimmerlayout.CustomShimmerFrameLayout;

public abstract class ShimmerIndexedBinding extends androidx.databinding.p_2 {

    @androidx.annotation.NonNull
    public final CustomShimmerFrameLayout shimmerLayout;

    public SiteListViewModel entry;

    public ShimmerIndexedBinding(Object bindingComponent, View root, int flag, CustomShimmerFrameLayout shimmerLayout) {
        super(root, flag, bindingComponent);
        this.shimmerLayout = shimmerLayout;
    }

    public abstract void setEntry(@Nullable SiteListViewModel entry);

}
