/*
 * Abstract data-binding holder with one shimmer frame layout and a public ContentDetailViewModel
 * field, whose abstract setViewModel concrete subclasses implement; the field can also be written
 * directly.
 */
package app.databinding3;

import android.view.View;

import app.album2.ContentDetailViewModel;

import com.oblalin.aurora.zeus.views.shimmerlayout.CustomShimmerFrameLayout;

public abstract class ShimmerFrameBinding extends androidx.databinding.p_2 {

    public ContentDetailViewModel viewModel;
    public final CustomShimmerFrameLayout shimmerLayout;

    public ShimmerFrameBinding(Object bindingComponent, View root
            , CustomShimmerFrameLayout shimmerLayout) {
        super(root, 1, bindingComponent);
        this.shimmerLayout = shimmerLayout;
    }

    public abstract void setViewModel(ContentDetailViewModel viewModel);

}
