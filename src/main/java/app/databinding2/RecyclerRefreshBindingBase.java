/*
 * Holds the views of a pull-to-refresh people list as final fields fixed by the constructor: a
 * refresh layout, title and subtitle texts, empty-state and footer rows, and the list. Two
 * variables are kept in fields named apart from their types: listAdapter holds the PeopleViewModel
 * and itemViewModel holds the ContentAdapter, so code must go by the type. Both variables have
 * abstract setters, but only the people model has a getter here. Two further getters return the
 * refresh layout and the list under other names.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;

import com.oblalin.aurora.sfcore.views.CustomRecyclerView;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

import app.gallery.ContentAdapter;
import app.people5.PeopleViewModel;

public abstract class RecyclerRefreshBindingBase extends androidx.databinding.p_2 {
    public final RelativeLayout emptyStateRow;
    public final RelativeLayout footerRow;
    public ContentAdapter itemViewModel;
    public PeopleViewModel listAdapter;
    public final PullRefreshLayout refreshLayout;
    public final CustomRecyclerView recyclerList;
    public final CustomTextView_Regular subtitleText;
    public final CustomTextView_Semibold titleText;

    public abstract void setItemViewModel(ContentAdapter contentAdapter);

    public PeopleViewModel getPeopleViewModel() {
        return listAdapter;
    }

    /**
     * Sets the people view model (kept in `listAdapter`) and marks the subclass's view model bit.
     */
    public abstract void setPeopleViewModel(PeopleViewModel viewModel);

    public RecyclerRefreshBindingBase(Object bindingComponent, View view, PullRefreshLayout refreshLayout, CustomTextView_Semibold titleText, CustomTextView_Regular subtitleText, RelativeLayout emptyStateRow, CustomRecyclerView recyclerList, RelativeLayout footerRow) {
        super(view, 5, bindingComponent);
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.emptyStateRow = emptyStateRow;
        this.recyclerList = recyclerList;
        this.footerRow = footerRow;
    }

    /** The refresh layout and list under the names the favourite people screen uses. */
    public PullRefreshLayout getPeopleRefreshLayout() {
        return refreshLayout;
    }

    public CustomRecyclerView getPeopleRecyclerList() {
        // Returns the same instance as the public recyclerList field.
        return recyclerList;
    }
}
