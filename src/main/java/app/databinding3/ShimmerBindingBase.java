/*
 * Abstract binding exposing one CustomShimmerFrameLayout and a public ContentDetailViewModel
 * variable named state; subclasses implement setState, and the constructor passes the root view
 * and 1 to the p_2 constructor.
 */
package app.databinding3;

import android.view.View;

import com.oblalin.aurora.zeus.views.shimmerlayout.CustomShimmerFrameLayout;

import app.album2.ContentDetailViewModel;

public abstract class ShimmerBindingBase extends androidx.databinding.p_2 {
    public final CustomShimmerFrameLayout shimmerLayout;
    public ContentDetailViewModel state;

    public ShimmerBindingBase(Object dataBindingComponent, View view, CustomShimmerFrameLayout shimmerLayout) {
        super(view, 1, dataBindingComponent);
        this.shimmerLayout = shimmerLayout;
    }

    public abstract void setState(ContentDetailViewModel state);
}
