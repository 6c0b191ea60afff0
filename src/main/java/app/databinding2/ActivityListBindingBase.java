/*
 * Holds the views of a list screen: a pull-to-refresh layout, two recycler views, a scroll view, a
 * message text and a divider. Several of them are exposed again through getters named after other
 * ids.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.p_2;
import androidx.recyclerview.widget.RecyclerView;

import com.oblalin.aurora.sfcore.views.CustomNestedScrollView;
import com.oblalin.aurora.sfcore.views.CustomRecyclerView;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

public abstract class ActivityListBindingBase extends p_2 {
    public final LinearLayout container;
    public final ConstraintLayout rootLayout;
    public final RecyclerView recyclerView;
    public final CustomNestedScrollView scrollView;
    public final PullRefreshLayout refreshLayout;
    public final CustomRecyclerView list;
    public final CustomTextView_Regular emptyMessage;
    public final View divider;

    /**
     * Passes the root view and 0 to the superclass, and stores every view as given without null
     * checks.
     */
    public ActivityListBindingBase(Object obj, View view, LinearLayout linearLayout, ConstraintLayout constraintLayout, RecyclerView recyclerView, CustomNestedScrollView customNestedScrollView, PullRefreshLayout pullRefreshLayout, CustomRecyclerView customRecyclerView, CustomTextView_Regular customTextView_Regular, View view2) {
        super(view, 0, obj);
        this.container = linearLayout;
        this.rootLayout = constraintLayout;
        this.recyclerView = recyclerView;
        this.scrollView = customNestedScrollView;
        this.refreshLayout = pullRefreshLayout;
        this.list = customRecyclerView;
        this.emptyMessage = customTextView_Regular;
        this.divider = view2;
    }

    /** Views under their layout ids, the names the screens use for them. */
    public PullRefreshLayout getPullToRefreshSearch() {
        return refreshLayout;
    }

    /**
     * Returns the CustomRecyclerView field list, not the plain RecyclerView held in recyclerView.
     */
    public CustomRecyclerView getRvSearch() {
        return list;
    }

    /**
     * Same object as emptyMessage; both names reach one view.
     */
    public CustomTextView_Regular getTvAlert() {
        return emptyMessage;
    }

    /** Views under their layout ids, the names the screens use for them. */
    public LinearLayout getAppsLayout() {
        // Returns container, the LinearLayout passed third, not rootLayout.
        return container;
    }

    /**
     * Returns divider, the last view passed in, not the binding's root view.
     */
    public View getView() {
        return divider;
    }
}
