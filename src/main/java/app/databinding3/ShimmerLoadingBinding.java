/*
 * Holds two row layouts and a shimmer frame, all fixed by the constructor, plus a
 * SiteListViewModel field whose setter each concrete subclass must supply.
 */
package app.databinding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.p_2;

import app.home.sites.SiteListViewModel;

import com.oblalin.aurora.zeus.views.shimmerlayout.CustomShimmerFrameLayout;

public abstract class ShimmerLoadingBinding extends p_2 {
    public ShimmerLoadingBinding(Object _bindingComponent, View _root, LinearLayout site, LinearLayout site2, CustomShimmerFrameLayout shimmerView) {
        super(_root, 4, _bindingComponent);
        // The site parameter becomes firstRow and site2 becomes secondRow.
        this.firstRow = site;
        this.secondRow = site2;
        this.shimmerLayout = shimmerView;
    }
    public final LinearLayout firstRow;
    public final LinearLayout secondRow;
    public final CustomShimmerFrameLayout shimmerLayout;
    public SiteListViewModel mViewModel;
    public abstract void setViewModel(SiteListViewModel ViewModel);
}
