/*
 * Holds the views of a pull-to-refresh list with an empty-state area, plus two layout variables, a
 * SiteContentAdapter and a SiteDashboardFileViewModel, each set through an abstract setter that a
 * subclass implements. Getters return the same views and adapter under the names the screen uses.
 */
package app.databinding3;

import android.view.View;
import android.widget.RelativeLayout;

import app.filters.SiteContentAdapter;
import sitefiles.SiteDashboardFileViewModel;

import com.oblalin.aurora.commons.views.CustomRecyclerView;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.zeus.views.pullrefreshlayout.PullRefreshLayout;

public abstract class PullRefreshListBinding extends androidx.databinding.p_2 {

    public final RelativeLayout emptyContainer;

    public final CustomRecyclerView itemsRecyclerView;

    public final CustomTextView_Semibold headerText;

    public final CustomTextView_Regular subtitleText;

    public final PullRefreshLayout pullRefreshLayout;

    public final RelativeLayout footerContainer;

    /**
     * Written by the subclass's setItemsModel; getItemsModel and getItemsAdapter both return it.
     */
    protected SiteContentAdapter itemsModel;

    protected SiteDashboardFileViewModel itemModel;

    public PullRefreshListBinding(Object obj, View view, PullRefreshLayout pullRefreshLayout, CustomTextView_Semibold customTextView_Semibold, CustomTextView_Regular customTextView_Regular, RelativeLayout relativeLayout, CustomRecyclerView customRecyclerView, RelativeLayout relativeLayout2) {
        // Passes 5 where the single-view bindings in this package pass 0.
        super(view, 5, obj);
        this.pullRefreshLayout = pullRefreshLayout;
        this.headerText = customTextView_Semibold;
        this.subtitleText = customTextView_Regular;
        this.emptyContainer = relativeLayout;
        this.itemsRecyclerView = customRecyclerView;
        this.footerContainer = relativeLayout2;
    }

    public abstract void setItemModel(SiteDashboardFileViewModel itemModel);

    public abstract void setItemsModel(SiteContentAdapter itemsModel);

    /** Read access to the layout variables; they are set through their setters, which rebind. */
    public SiteDashboardFileViewModel getItemModel() {
        return itemModel;
    }

    public SiteContentAdapter getItemsModel() {
        return itemsModel;
    }

    /** The adapter and views under the names the site dashboard files screen uses for them. */
    public SiteContentAdapter getItemsAdapter() {
        return itemsModel;
    }

    /**
     * Delegates to the abstract setter instead of assigning the field, so whatever the subclass
     * does on set, including any rebind, also runs for this alias.
     */
    public void setItemsAdapter(SiteContentAdapter adapter) {
        setItemsModel(adapter);
    }

    public RelativeLayout getRLayoutNodataAvailable() {
        return emptyContainer;
    }

    /**
     * headerText and subtitleText, returned by the next getter, are the two texts shown when there
     * are no results.
     */
    public CustomTextView_Semibold getNoresultstextview() {
        return headerText;
    }

    public CustomTextView_Regular getNoresultstextviewText() {
        return subtitleText;
    }
}
