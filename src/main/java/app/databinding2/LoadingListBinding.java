/*
 * Declares the base binding for a loading list layout: it holds the top, bottom and shimmer views
 * given to its constructor and leaves setViewModel to subclasses, with mViewModel as a public
 * field of the SiteListViewModel type.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import com.oblalin.aurora.sfcore.views.shimmerlayout.CustomShimmerFrameLayout;

import app.listing4.SiteListViewModel;

public abstract class LoadingListBinding extends androidx.databinding.p_2 {

    public final LinearLayout topLayout;
    public final LinearLayout bottomLayout;
    public final CustomShimmerFrameLayout shimmerLayout;

    public LoadingListBinding(Object _bindingComponent, View _root,
                       LinearLayout topLayout, LinearLayout bottomLayout, CustomShimmerFrameLayout shimmerLayout) {
        super(_root, 4, _bindingComponent);
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.shimmerLayout = shimmerLayout;
    }
    public abstract void setViewModel(SiteListViewModel ViewModel);

    public SiteListViewModel mViewModel;

}
