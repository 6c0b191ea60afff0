/*
 * Declares the views of a pull-to-refresh list layout with a loading skeleton, header text and
 * empty-state views, all fixed at construction, plus two mutable bound fields. pageData has an
 * abstract setter for a concrete binding to implement, while pagerViewModel has no setter here and
 * is assigned directly.
 */
package app.databinding3;

import android.view.View;
import android.widget.RelativeLayout;

import app.content.list3.ContentAdapter;

import com.oblalin.aurora.commons.views.CustomRecyclerView;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.zeus.views.pullrefreshlayout.PullRefreshLayout;

import com.oblalin.aurora.zeus.norneto.viewmodel.NorneToViewModel;

public abstract class RefreshRecyclerBinding2 extends androidx.databinding.p_2 {

    public final PullRefreshLayout refreshLayout;
    public final ShimmerBinding4 loadingSkeleton;
    public final CustomTextView_Semibold headerText;
    public final CustomTextView_Regular emptyText;
    public final RelativeLayout emptyLayout;
    public final CustomRecyclerView recyclerView;
    public final RelativeLayout rootLayout;

    public NorneToViewModel pagerViewModel;

    /**
     * Typed as the ContentAdapter from the list3 package, not the other classes of the same simple
     * name in app.content.list2 or adapter2.
     */
    public ContentAdapter pageData;

    public RefreshRecyclerBinding2(Object bindingComponent, View root, PullRefreshLayout refreshLayout, ShimmerBinding4 loadingSkeleton, CustomTextView_Semibold headerText, CustomTextView_Regular emptyText, RelativeLayout emptyLayout, CustomRecyclerView recyclerView, RelativeLayout rootLayout) {
        super(root, 6, bindingComponent);
        this.refreshLayout = refreshLayout;
        this.loadingSkeleton = loadingSkeleton;
        this.headerText = headerText;
        this.emptyText = emptyText;
        this.emptyLayout = emptyLayout;
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
    }

    public abstract void setPageData(ContentAdapter pageData);
}
