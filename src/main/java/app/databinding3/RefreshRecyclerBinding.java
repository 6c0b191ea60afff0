/*
 * Abstract binding for the profile_publish_content layout. It holds a pull-to-refresh layout, a
 * progress container and bar, a recycler, a title and a toolbar. inflate() creates it through
 * p_2.i and casts the result. The getters return the refresh layout under two names and the
 * progress bar under its layout-id name.
 */
package app.databinding3;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.p_2;

import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.commons.views.CustomRecyclerView;
import com.oblalin.aurora.zeus.views.pullrefreshlayout.PullRefreshLayout;

public abstract class RefreshRecyclerBinding extends p_2 {
    public static final int LAYOUT_INDEX = 0;

    public final PullRefreshLayout refreshLayout;
    public final RelativeLayout progressContainer;
    public final ProgressBar progressBar;
    public final CustomRecyclerView recyclerView;
    public final CustomTextView_Semibold titleText;
    public final Toolbar toolbar;

    /**
     * Each view goes to the field of the same name, in argument order.
     */
    public RefreshRecyclerBinding(Object component, View root,
            PullRefreshLayout refreshLayout, RelativeLayout progressContainer, ProgressBar progressBar, CustomRecyclerView recyclerView,
            CustomTextView_Semibold titleText, Toolbar toolbar) {
        super(root, 0, component);
        this.refreshLayout = refreshLayout;
        this.progressContainer = progressContainer;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }

    /** Inflates the layout this binding belongs to. */
    public static RefreshRecyclerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return (RefreshRecyclerBinding) androidx.databinding.p_2.i(inflater, com.simpplr.cb.arcfield.R.layout.profile_publish_content, parent, attachToParent, null);
    }

    /** Views under their layout ids, the names the screens use for them. */
    public PullRefreshLayout getActivityMainSwipeRefreshLayout() {
        // This getter and getSwipeRefreshLayout return one object, so a listener set through
        // either name acts on the same view.
        return refreshLayout;
    }

    /** The pull-to-refresh layout under the name the profile content observers use. */
    public PullRefreshLayout getSwipeRefreshLayout() {
        return refreshLayout;
    }

    public ProgressBar getProgressBarTopDetail() {
        // Returns the ProgressBar itself, not the RelativeLayout in progressContainer.
        return progressBar;
    }
}
