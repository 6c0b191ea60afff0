/*
 * Holds a shimmer layout and a site list view model field; how setShimmerConfig stores the model
 * is left to the subclass.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.p_2;

import com.oblalin.aurora.zeus.views.shimmerlayout.CustomShimmerFrameLayout;

import app.home.sites.SiteListViewModel;

public abstract class ShimmerBinding2 extends p_2 {
    public SiteListViewModel shimmerConfig;
    public final CustomShimmerFrameLayout shimmerLayout;

    public abstract void setShimmerConfig(SiteListViewModel siteListViewModel);

    /**
     * Unlike the other bindings here, this one lets its caller choose the count passed to super.
     */
    public ShimmerBinding2(Object _bindingComponent, View _root, int _localFieldCount, CustomShimmerFrameLayout shimmerLayout2) {
        super(_root, _localFieldCount, _bindingComponent);
        this.shimmerLayout = shimmerLayout2;
    }
}
