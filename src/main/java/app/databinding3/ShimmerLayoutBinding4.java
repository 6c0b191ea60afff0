/*
 * Holds one shimmer frame layout and a nullable NotificationViewModel; setViewModel is abstract,
 * so each subclass decides how the view model is stored and bound.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.p_2;

import app.notification4.NotificationViewModel;
import com.oblalin.aurora.zeus.views.shimmerlayout.CustomShimmerFrameLayout;

public abstract class ShimmerLayoutBinding4 extends p_2 {

    public final CustomShimmerFrameLayout shimmerLayout;
    /**
     * Not assigned by the constructor, so it stays null until set.
     */
    @Nullable
    public NotificationViewModel viewModel;

    public ShimmerLayoutBinding4(Object  dataBindingComponent, View root, CustomShimmerFrameLayout shimmerFrameLayout) {
        super(root, 1, dataBindingComponent);
        this.shimmerLayout = shimmerFrameLayout;
    }

    public abstract void setViewModel(@Nullable NotificationViewModel viewModel);
}
