/*
 * Base binding for a pull-to-refresh list screen. It holds the app bar as a nested shimmer binding
 * plus the title, empty-text, root, list and refresh views, and an error view model that only a
 * subclass can set through setViewModel. The static inflate creates a concrete instance from the
 * list-fragment layout.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;

import com.oblalin.aurora.sfcore.views.CustomRecyclerView;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;
import error.ErrorViewModel;

public abstract class AbstractPullRefreshBinding extends androidx.databinding.p_2 {

    public AbstractPullRefreshBinding(Object bindingComponent, View root,
            ShimmerBinding appBar, CustomTextView_Semibold titleText, CustomTextView_Regular emptyText, RelativeLayout rootLayout,
            CustomRecyclerView recyclerView, PullRefreshLayout refreshLayout) {
        super(root, 6, bindingComponent);
        this.appBar = appBar;
        this.titleText = titleText;
        this.emptyText = emptyText;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public final ShimmerBinding appBar;

    public final CustomTextView_Semibold titleText;

    public final CustomTextView_Regular emptyText;

    public final RelativeLayout rootLayout;

    public final CustomRecyclerView recyclerView;

    public final PullRefreshLayout refreshLayout;

    public abstract void setViewModel(ErrorViewModel viewModel);

    /**
     * Protected rather than public, so outside code reads it through getViewModel and changes it
     * only through setViewModel.
     */
    protected ErrorViewModel viewModel;

    public static final int defaultFlags;

    static {
        // Assigned once in this static block, so defaultFlags stays 0 for the life of the class.
        defaultFlags = 0;
    }

    /** Inflates the layout this binding belongs to. */
    public static AbstractPullRefreshBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // The cast assumes the layout's generated binding extends this class; if it does not, the
        // cast throws ClassCastException at runtime.
        return (AbstractPullRefreshBinding) androidx.databinding.p_2.i(inflater, com.simpplr.cb.arcfield.R.layout.sf_content_list_fragment, parent, attachToParent, null);
    }

    /** Read access to the layout variables; they are set through their setters, which rebind. */
    public ErrorViewModel getViewModel() {
        return viewModel;
    }
}
