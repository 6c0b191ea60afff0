/*
 * Holds a shimmer placeholder card with one CustomShimmerFrameLayout and a ContentItem variable
 * changed through the abstract setData, passing 1 as the second p_2 constructor argument.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.Nullable;

import model.content.ContentItem;

import com.oblalin.aurora.sfcore.views.shimmerlayout.CustomShimmerFrameLayout;

public abstract class ShimmerCardBinding extends androidx.databinding.p_2 {

    @androidx.annotation.NonNull
    public final CustomShimmerFrameLayout shimmerLayout;

    public ContentItem data;

    public ShimmerCardBinding(Object bindingComponent, View root, CustomShimmerFrameLayout shimmerLayout) {
        super(root, 1, bindingComponent);
        this.shimmerLayout = shimmerLayout;
    }

    public abstract void setData(@Nullable ContentItem data);

}
