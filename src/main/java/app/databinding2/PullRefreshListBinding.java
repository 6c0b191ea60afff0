/*
 * Holds the views of a pull-to-refresh list screen, including title and subtitle texts and an
 * empty-state layout, plus a ContentAdapter and a FavoriteFilesViewModel. The adapter is a public
 * field but the view model is protected. Outside code reads the view model through getViewModel
 * and writes it only through the abstract setter that a subclass implements.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;

import com.oblalin.aurora.sfcore.views.CustomRecyclerView;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

import app.questiondetail.ContentAdapter;

public abstract class PullRefreshListBinding extends androidx.databinding.p_2 {
    public ContentAdapter listAdapter;
    public final PullRefreshLayout pullRefresh;
    public final CustomRecyclerView recyclerView;
    public final CustomTextView_Regular subtitleText;
    public final CustomTextView_Semibold titleText;
    public final RelativeLayout emptyLayout;
    public final RelativeLayout containerLayout;
    protected app.flow2.FavoriteFilesViewModel viewModel;

    /**
     * The two RelativeLayout parameters are matched by position: the first becomes emptyLayout and
     * the second containerLayout.
     */
    public PullRefreshListBinding(Object obj, View view, PullRefreshLayout pullRefreshLayout, CustomTextView_Semibold customTextView_Semibold, CustomTextView_Regular customTextView_Regular, RelativeLayout relativeLayout, CustomRecyclerView customRecyclerView, RelativeLayout relativeLayout2) {
        super(view, 5, obj);
        this.pullRefresh = pullRefreshLayout;
        this.titleText = customTextView_Semibold;
        this.subtitleText = customTextView_Regular;
        this.emptyLayout = relativeLayout;
        this.recyclerView = customRecyclerView;
        this.containerLayout = relativeLayout2;
    }

    public abstract void setListAdapter(ContentAdapter albumAdapter);

    public abstract void setViewModel(app.flow2.FavoriteFilesViewModel viewModel);

    /** Read access to the view model; it is set through its setter, which rebinds. */
    public app.flow2.FavoriteFilesViewModel getViewModel() {
        return viewModel;
    }
}
