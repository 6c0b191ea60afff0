/*
 * Abstract base for a binding whose root is a shimmer layout, with one variable, count, set
 * through an abstract setter.
 */
package app.databinding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.p_2;

import com.oblalin.aurora.commons.views.shimmerlayout.CustomShimmerFrameLayout;

public abstract  class ShimmerBaseBinding extends p_2 {

    /**
     * Despite its name, PeopleSearchShimmerBinding applies this value as a visibility constant.
     */
    public Integer count;

    @NonNull
    public final CustomShimmerFrameLayout shimmerLayout;

    public ShimmerBaseBinding(
            Object _bindingComponent,
            View _root,
            CustomShimmerFrameLayout shimmerLayout
    ) {
        super(_root, 0, _bindingComponent);
        this.shimmerLayout = shimmerLayout;
    }

    public abstract void setCount(@Nullable Integer Count);

}
