/*
 * Holds the views of a top search screen: a pull-to-refresh list, an empty-state layout, and
 * title, search and cancel text views. It also holds the fragment and the TopSearchViewModel set
 * on it. Both are set only through abstract setters, so the concrete subclass decides how setting
 * them refreshes the views.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;

import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.globalsearchfiles.top.GlobalSearchTopFragment;
import com.oblalin.aurora.sfcore.views.CustomRecyclerView;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

public abstract class GlobalSearchBinding extends androidx.databinding.p_2 {
    public GlobalSearchTopFragment fragment;
    public final RelativeLayout emptyLayout;
    public final CustomTextView_Semibold cancelButton;
    public final PullRefreshLayout refreshLayout;
    public final CustomRecyclerView recyclerView;
    public final CustomTextView_Semibold searchButton;
    public final CustomTextView_Semibold titleText;
    protected app.globalsearch.top.TopSearchViewModel mViewModel;

    /**
     * The last two text view parameters map to searchButton and then cancelButton. All three text
     * views share one type, so misordered arguments still compile.
     */
    public GlobalSearchBinding(Object obj, View view, PullRefreshLayout pullRefreshLayout, CustomTextView_Semibold customTextView_Semibold, CustomRecyclerView customRecyclerView, RelativeLayout relativeLayout, CustomTextView_Semibold customTextView_Semibold2, CustomTextView_Semibold customTextView_Semibold3) {
        super(view, 1, obj);
        this.refreshLayout = pullRefreshLayout;
        this.titleText = customTextView_Semibold;
        this.recyclerView = customRecyclerView;
        this.emptyLayout = relativeLayout;
        this.searchButton = customTextView_Semibold2;
        this.cancelButton = customTextView_Semibold3;
    }

    public abstract void setFragment(GlobalSearchTopFragment topSearchFragment);

    public app.globalsearch.top.TopSearchViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(app.globalsearch.top.TopSearchViewModel viewModel);
}
