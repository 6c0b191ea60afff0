/*
 * Abstract binding that keeps the views of one layout in public final fields, each handed in once
 * by the subclass constructor. It also holds a view-model reference that stays null until it is
 * assigned from outside. Its only behaviour is storing those views and returning the list view
 * through an accessor.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.p_2;

import app.launchpad3.LaunchpadViewModel;

import com.oblalin.aurora.sfcore.views.CustomRecyclerView;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

public abstract class BaseBinding extends p_2 {
    public static final int DEFAULT_FLAG = 0;
    public LaunchpadViewModel dataBinder;
    public final RelativeLayout contentLayout;
    public final RelativeLayout emptyLayout;
    public final CustomRecyclerView recyclerList;
    public final PullRefreshLayout refreshLayout;
    /**
     * A nested binding object rather than a view, passed as the first constructor argument.
     */
    public final ShimmerContentBinding toolbarBinding;
    public final CustomTextView_Regular subtitleText;
    public final CustomTextView_Semibold titleText;

    /**
     * The two RelativeLayout arguments are told apart only by position: the first becomes
     * contentLayout and the last emptyLayout, so swapping them at a call site compiles and
     * silently swaps the fields.
     */
    public BaseBinding(Object obj, View view, ShimmerContentBinding skeletonAppsItemBinding, CustomTextView_Semibold customTextView_Semibold, CustomTextView_Regular customTextView_Regular, RelativeLayout relativeLayout, CustomRecyclerView customRecyclerView, PullRefreshLayout pullRefreshLayout, RelativeLayout relativeLayout2) {
        super(view, 6, obj);
        this.toolbarBinding = skeletonAppsItemBinding;
        this.titleText = customTextView_Semibold;
        this.subtitleText = customTextView_Regular;
        this.contentLayout = relativeLayout;
        this.recyclerList = customRecyclerView;
        this.refreshLayout = pullRefreshLayout;
        this.emptyLayout = relativeLayout2;
    }

    /** Views under their layout ids, the names the screens use for them. */
    public CustomRecyclerView getRecyclerView() {
        return recyclerList;
    }
}
