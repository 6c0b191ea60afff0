/*
 * Abstract binding for a layout holding one CustomShimmerFrameLayout, with a
 * ContentDetailViewModel field whose setter a subclass must supply. The constructor passes the
 * root, 1 and the binding component to the base class.
 */
package app.databinding3;

import android.view.View;


import app.album2.ContentDetailViewModel;

import com.oblalin.aurora.zeus.views.shimmerlayout.CustomShimmerFrameLayout;

public abstract class ShimmerLayoutBinding2 extends androidx.databinding.p_2 {
    public final CustomShimmerFrameLayout mShimmerLayout;

    public ContentDetailViewModel mViewModel;

    public ShimmerLayoutBinding2(Object _bindingComponent, View _root, CustomShimmerFrameLayout shimmerLayout) {
        super(_root, 1, _bindingComponent);
        this.mShimmerLayout = shimmerLayout;
    }

    public abstract void setViewModel(ContentDetailViewModel viewModel);
}
