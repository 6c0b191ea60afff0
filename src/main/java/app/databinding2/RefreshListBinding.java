package app.databinding2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.p_2;

import com.oblalin.aurora.sfcore.views.CustomRecyclerView;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

/**
 * Abstract holder for a pull-to-refresh list screen with toolbar, progress bar and an empty-state
 * area.
 */
public abstract class RefreshListBinding extends p_2 {

    /**
     * Always 0, assigned once in the static block.
     */
    public static final int DEFAULT_VALUE;

    public final PullRefreshLayout pullRefreshLayout;

    public final RelativeLayout emptyState;

    public final ProgressBar progressBar;

    public final CustomRecyclerView recyclerView;

    public final CustomTextView_Semibold emptyTitle;

    public final Toolbar toolbar;

    static {
        DEFAULT_VALUE = 0;
    }

    public RefreshListBinding(Object bindingComponent, View root,
                              PullRefreshLayout pullRefreshLayout, RelativeLayout emptyState, ProgressBar progressBar,
                              CustomRecyclerView recyclerView, CustomTextView_Semibold emptyTitle, Toolbar toolbar) {
        // Zero observable fields; showing or hiding the empty state and progress bar is left to
        // callers or subclasses.
        super(root, 0, bindingComponent);
        this.pullRefreshLayout = pullRefreshLayout;
        this.emptyState = emptyState;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.emptyTitle = emptyTitle;
        this.toolbar = toolbar;
    }

    /** Inflates the layout this binding belongs to. */
    public static RefreshListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return (RefreshListBinding) androidx.databinding.p_2.i(inflater, com.simpplr.cb.arcfield.R.layout.sf_profile_publish_content, parent, attachToParent, null);
    }

    /** Views under their layout ids, the names the screens use for them. */
    public PullRefreshLayout getActivityMainSwipeRefreshLayout() {
        return pullRefreshLayout;
    }

    public ProgressBar getProgressBarTopDetail() {
        return progressBar;
    }

    /** The pull-to-refresh layout under the screen's name for it. */
    public PullRefreshLayout getRefreshLayout() {
        return pullRefreshLayout;
    }

    /** The empty state's description line (noresultstextviewText). */
    public android.widget.TextView getEmptyDescription() {
        return getRoot().findViewById(com.simpplr.cb.arcfield.R.id.noresultstextviewText);
    }

    /** The empty state's picture (imageViewRefresh, the empty-state image of these list layouts). */
    public android.view.View getEmptyIcon() {
        return getRoot().findViewById(com.simpplr.cb.arcfield.R.id.imageViewRefresh);
    }
}
