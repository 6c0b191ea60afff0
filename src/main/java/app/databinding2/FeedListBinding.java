/*
 * Holds a feed list screen's pull-to-refresh layout, recycler, header block, root and two
 * no-result text views. It also holds a refreshing variable whose setter a concrete subclass
 * implements. The getters expose three of the views under their layout-id names.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.p_2;

import com.oblalin.aurora.sfcore.views.CustomRecyclerView;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

public abstract class FeedListBinding extends p_2 {

    /**
     * Stays null until something assigns it; this class only declares setRefreshing.
     */
    public Boolean refreshing;

    public final PullRefreshLayout refreshLayout;
    public final CustomTextView_Semibold titleView;
    public final CustomTextView_Regular emptyView;
    public final RelativeLayout headerLayout;
    public final CustomRecyclerView recyclerView;
    public final ConstraintLayout rootLayout;

    /**
     * Views are stored exactly as passed, so the subclass must give them in this parameter order.
     */
    public FeedListBinding(Object bindingComponent, View root, PullRefreshLayout refreshLayout, CustomTextView_Semibold titleView, CustomTextView_Regular emptyView, RelativeLayout headerLayout, CustomRecyclerView recyclerView, ConstraintLayout rootLayout) {
        super(root, 0, bindingComponent);
        this.refreshLayout = refreshLayout;
        this.titleView = titleView;
        this.emptyView = emptyView;
        this.headerLayout = headerLayout;
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
    }

    public abstract void setRefreshing(Boolean refreshing);

    /** Views under their layout ids, the names the screens use for them. */
    public CustomTextView_Semibold getNoresultstextview() {
        // Backed by titleView; getNoresultstextviewText below is backed by emptyView.
        return titleView;
    }

    public CustomTextView_Regular getNoresultstextviewText() {
        return emptyView;
    }

    /** The no-data block (its slot falls between noresultstextviewText and recycler_view). */
    public RelativeLayout getRLayoutNodataAvailable() {
        return headerLayout;
    }
}
