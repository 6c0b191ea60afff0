/*
 * Holds the views of an apps list layout: an included skeleton binding, two styled texts, a
 * container, a recycler view and a refresh layout. It also keeps a PageViewModel, which
 * setViewModel stores before invalidating the binding.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.p_2;

import com.oblalin.aurora.sfcore.views.CustomRecyclerView;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;
import app.content2.PageViewModel;

public abstract class AppListBindingBase extends p_2 {
    /**
     * Because it is assigned in the static block rather than at its declaration, it is not a
     * compile-time constant and is not inlined into callers.
     */
    public static final int DEFAULT_FLAGS;
    public final ShimmerBinding skeletonApps;
    public final CustomTextView_Semibold titleText;
    public final CustomTextView_Regular subtitleText;
    public final RelativeLayout container;
    public final CustomRecyclerView listView;
    public final PullRefreshLayout refreshLayout;
    /**
     * Null until setViewModel runs; the constructor leaves it unset.
     */
    public PageViewModel mViewModel;

    static {
        DEFAULT_FLAGS = 0;
    }

    public AppListBindingBase(Object obj, View view, ShimmerBinding shimmerBinding, CustomTextView_Semibold customTextView_Semibold, CustomTextView_Regular customTextView_Regular, RelativeLayout relativeLayout, CustomRecyclerView customRecyclerView, PullRefreshLayout pullRefreshLayout) {
        // Passes 6 to the superclass, as the content item base does, and stores each view without
        // null checks.
        super(view, 6, obj);
        this.skeletonApps = shimmerBinding;
        this.titleText = customTextView_Semibold;
        this.subtitleText = customTextView_Regular;
        this.container = relativeLayout;
        this.listView = customRecyclerView;
        this.refreshLayout = pullRefreshLayout;
    }

    /** Views under their layout ids, the names the screens use for them. */
    public CustomRecyclerView getRecyclerView() {
        // Returns listView under the name of the recycler view id.
        return listView;
    }

    public PageViewModel getViewModel() {
        return mViewModel;
    }

    /** Sets the view model the layout reads and rebinds every view from it. */
    public void setViewModel(PageViewModel viewModel) {
        mViewModel = viewModel;
        invalidateAll();
    }
}
