/*
 * Holds the views of a pull-to-refresh search list with an empty-state block and a nested skeleton
 * binding, all final and set once by the constructor. The nested ShimmerBinding9 is stored in
 * headerViewModel and is a binding object, not a model. Six getters return existing fields under
 * other names, each the same instance as the public field. It passes 1 as the superclass
 * constructor's second argument.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.oblalin.aurora.sfcore.views.CustomRecyclerView;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

public abstract class RecyclerRefreshSearchBindingBase extends androidx.databinding.p_2 {
    public final ConstraintLayout contentLayout;
    public final RelativeLayout emptyContainer;
    public final CustomTextView_Regular emptyText;
    /**
     * Final, so the same nested skeleton binding is kept for as long as this binding exists.
     */
    public final ShimmerBinding9 headerViewModel;
    public final PullRefreshLayout refreshLayout;
    public final CustomRecyclerView recyclerList;
    public final CustomTextView_Semibold searchLabel;

    public RecyclerRefreshSearchBindingBase(Object bindingComponent, View view, PullRefreshLayout refreshLayout, CustomTextView_Semibold searchLabel, CustomTextView_Regular emptyText, RelativeLayout emptyContainer, CustomRecyclerView recyclerList, ConstraintLayout contentLayout, ShimmerBinding9 headerViewModel) {
        super(view, 1, bindingComponent);
        this.refreshLayout = refreshLayout;
        this.searchLabel = searchLabel;
        this.emptyText = emptyText;
        this.emptyContainer = emptyContainer;
        this.recyclerList = recyclerList;
        this.contentLayout = contentLayout;
        this.headerViewModel = headerViewModel;
    }

    /** Views under their layout ids, the names the screens use for them. */
    /** The included people skeleton (sf_skeleton_people_favorite). */
    public ShimmerBinding9 getSkeletonPeople() {
        return headerViewModel;
    }

    public CustomRecyclerView getRecyclerView() {
        return recyclerList;
    }

    public PullRefreshLayout getActivityMainSwipeRefreshLayout() {
        return refreshLayout;
    }

    public CustomTextView_Semibold getNoresultstextview() {
        return searchLabel;
    }

    public CustomTextView_Regular getNoresultstextviewText() {
        // Returns emptyText, the regular-weight message view, while getNoresultstextview returns
        // searchLabel.
        return emptyText;
    }

    /** The no-data block (its slot falls between noresultstextviewText and recycler_view). */
    public RelativeLayout getRLayoutNodataAvailable() {
        return emptyContainer;
    }
}
