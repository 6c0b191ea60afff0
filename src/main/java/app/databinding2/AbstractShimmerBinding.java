/*
 * Base binding for a shimmer loading placeholder. It keeps the placeholder's layout views and
 * shimmer frame in final fields and declares loading and header-visible values whose setters, and
 * so any effect on the views, a concrete subclass provides.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import com.oblalin.aurora.sfcore.views.shimmerlayout.CustomShimmerFrameLayout;

public abstract class AbstractShimmerBinding extends androidx.databinding.p_2 {

    public AbstractShimmerBinding(Object bindingComponent, View root, View lmainLayout,
            View mainLayout, View rLayoutOthers, LinearLayout mainSimmerLayout, CustomShimmerFrameLayout shimmerLayout) {
        super(root, 0, bindingComponent);
        this.lmainLayout = lmainLayout;
        this.mainLayout = mainLayout;
        this.rLayoutOthers = rLayoutOthers;
        this.mainSimmerLayout = mainSimmerLayout;
        this.shimmerLayout = shimmerLayout;
    }

    public final View lmainLayout;

    public final View mainLayout;

    public final View rLayoutOthers;

    public final LinearLayout mainSimmerLayout;

    public final CustomShimmerFrameLayout shimmerLayout;

    public abstract void setLoading(Boolean loading);

    /**
     * Boxed Boolean, so it holds null until a value is set.
     */
    public Boolean loading;

    public abstract void setHeaderVisible(Boolean headerVisible);

    public Boolean headerVisible;

}
