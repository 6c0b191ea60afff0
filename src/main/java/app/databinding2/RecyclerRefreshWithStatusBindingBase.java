package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;

import com.oblalin.aurora.sfcore.views.CustomRecyclerView;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

import app.content.adapter.ContentListAdapter;
import app.content6.FavouriteViewModel;

/**
 * A pull-to-refresh list with a nested skeleton binding shown alongside it, plus header and footer
 * rows. `listViewModel` is the adapter, and `itemViewModel` is the favourites model.
 */
public abstract class RecyclerRefreshWithStatusBindingBase extends androidx.databinding.p_2 {
    public ContentListAdapter listViewModel;
    protected FavouriteViewModel itemViewModel;
    public final RelativeLayout footerRow;
    public final RelativeLayout headerRow;
    public final CustomRecyclerView recyclerList;
    public final PullRefreshLayout refreshLayout;
    /**
     * This is an included binding, not a view; it has its own flags and rebind cycle.
     */
    public final ShimmerBinding skeletonLayout;
    public final CustomTextView_Regular subtitleText;
    public final CustomTextView_Semibold titleText;

    public abstract void setItemViewModel(FavouriteViewModel favouriteViewModel);

    public abstract void setListViewModel(ContentListAdapter listViewModel);

    /**
     * Views are positional; the skeleton comes second, before the texts.
     */
    public RecyclerRefreshWithStatusBindingBase(Object bindingComponent, View view, PullRefreshLayout refreshLayout, ShimmerBinding skeletonLayout, CustomTextView_Semibold titleText, CustomTextView_Regular subtitleText, RelativeLayout headerRow, CustomRecyclerView recyclerList, RelativeLayout footerRow) {
        // Passes 6 up, the largest among these bases.
        super(view, 6, bindingComponent);
        this.refreshLayout = refreshLayout;
        this.skeletonLayout = skeletonLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.headerRow = headerRow;
        this.recyclerList = recyclerList;
        this.footerRow = footerRow;
    }

    /** Read access to the layout variables; they are set through their setters, which rebind. */
    public FavouriteViewModel getItemViewModel() {
        return itemViewModel;
    }
}
