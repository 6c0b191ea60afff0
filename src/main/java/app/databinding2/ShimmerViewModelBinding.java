/*
 * Abstract binding base holding a CustomShimmerFrameLayout fixed at construction and a
 * ContentDetailViewModel slot that subclasses set through setViewModel.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.p_2;

import app.awareness.ContentDetailViewModel;
import com.oblalin.aurora.sfcore.views.shimmerlayout.CustomShimmerFrameLayout;

public abstract class ShimmerViewModelBinding extends p_2 {

    /**
     * Starts null; no code in this class assigns it.
     */
    public ContentDetailViewModel viewModel;
    public final CustomShimmerFrameLayout shimmerLayout;

    public ShimmerViewModelBinding(Object component, View view, CustomShimmerFrameLayout layout) {
        super(view, 1, component);
        shimmerLayout = layout;
    }

    public abstract void setViewModel(ContentDetailViewModel viewModel);
}
