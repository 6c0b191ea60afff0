/*
 * Abstract binding base holding a screen's pull-to-refresh layout, two RecyclerViews, a divider
 * and an ObservableWebView, plus a RecognitionViewModel field. The getters expose these fields
 * under alternate names for callers, and several return the same view: getAwardRecyclerView and
 * getAwardRecycler both give recyclerView.
 */
package app.databinding3;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.p_2;
import androidx.recyclerview.widget.RecyclerView;

import app.recognition3.RecognitionViewModel;

import com.oblalin.aurora.commons.views.ObservableWebView;
import com.oblalin.aurora.zeus.views.pullrefreshlayout.PullRefreshLayout;

public abstract class RecyclerWebBindingBase extends p_2 {
    public static final int sFlagsIndex = 0;

    public final RecyclerView recyclerView;
    public final ConstraintLayout contentLayout;
    public final PullRefreshLayout refreshLayout;
    public final RecyclerView secondaryRecyclerView;
    public final View divider;
    public final ObservableWebView webView;

    /**
     * Public and never assigned in this class; it holds whatever model is assigned to it from
     * outside.
     */
    public RecognitionViewModel viewModel;

    public RecyclerWebBindingBase(Object bindingComponent,
                             View root,
                             PullRefreshLayout refreshLayout,
                             RecyclerView recyclerView,
                             ConstraintLayout contentLayout,
                             RecyclerView secondaryRecyclerView,
                             View divider,
                             ObservableWebView webView) {
        super(root, 1, bindingComponent);
        // The parameter order differs from the field order, with refreshLayout coming before
        // recyclerView.
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.contentLayout = contentLayout;
        this.secondaryRecyclerView = secondaryRecyclerView;
        this.divider = divider;
        this.webView = webView;
    }

    /** Views under their layout ids (fragment_recognition_post). */
    public ObservableWebView getWbPlaceHolderWebViewForJavaScript() {
        return webView;
    }

    public RecyclerView getAwardRecyclerView() {
        return recyclerView;
    }

    public PullRefreshLayout getActivityMainSwipeRefreshLayout() {
        return refreshLayout;
    }

    /** The same views under the names the recognition post screen uses. */
    public RecyclerView getAwardRecycler() {
        return recyclerView;
    }

    /**
     * The second list, secondaryRecyclerView, is the one returned as the post list.
     */
    public RecyclerView getPostRecycler() {
        return secondaryRecyclerView;
    }

    public PullRefreshLayout getSwipeRefresh() {
        return refreshLayout;
    }

    /**
     * Returns divider, a plain View, under the skeleton name.
     */
    public View getSfSkeletonPeople() {
        return divider;
    }
}
