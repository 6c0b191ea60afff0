/*
 * Abstract binding for a list page driven by a DorlaZaViewModel. It has a PullRefreshLayout, two
 * RecyclerViews, several text views, an empty view and three child bindings. inflate builds it
 * from the fragment_company_value layout, and the getters hand out the refresh layout and both
 * lists under other names. Subclasses implement setViewModel, and getViewModel returns the value
 * last stored.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.p_2;
import androidx.recyclerview.widget.RecyclerView;

import app.fentelio.DorlaZaViewModel;
import app.databinding4.SearchBarIncludeBinding;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

public abstract class ListPageBinding extends p_2 {
    public static final int DEFAULT_VALUE;
    public final PullRefreshLayout refreshLayout;
    public final View emptyView;
    /**
     * shimmer, errorView and searchLayout are child bindings of included layouts, not views.
     */
    public final DetailHeaderBinding shimmer;
    public final ShimmerBinding8 errorView;
    public final CustomTextView_Regular subtitleView;
    public final RecyclerView listView;
    @NonNull
    public final RecyclerView secondaryList;
    public final CustomTextView_Semibold footerView;
    public final CustomTextView_Semibold titleView;
    public final CustomTextView_Semibold messageView;
    public final SearchBarIncludeBinding searchLayout;

    @Bindable
    public DorlaZaViewModel mViewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Eleven views and child bindings bind by position, from refreshLayout first to messageView
     * last. Swapping same-typed arguments, such as the three semibold views or the two
     * RecyclerViews, still compiles.
     */
    public ListPageBinding(Object _bindingComponent, View _root,
            PullRefreshLayout refreshLayout, View emptyView,
            CustomTextView_Semibold footerView, DetailHeaderBinding shimmer,
            CustomTextView_Regular subtitleView, RecyclerView listView,
            RecyclerView secondaryList, SearchBarIncludeBinding searchLayout,
            CustomTextView_Semibold titleView, ShimmerBinding8 errorView,
            CustomTextView_Semibold messageView) {
        super(_root, 9, _bindingComponent);
        this.refreshLayout = refreshLayout;
        this.emptyView = emptyView;
        this.footerView = footerView;
        this.shimmer = shimmer;
        this.subtitleView = subtitleView;
        this.listView = listView;
        this.secondaryList = secondaryList;
        this.searchLayout = searchLayout;
        this.titleView = titleView;
        this.errorView = errorView;
        this.messageView = messageView;
    }

    public DorlaZaViewModel getViewModel() {
        return mViewModel;
    }

    /** Sets the company values view model the list page reads, and rebinds. */
    public abstract void setViewModel(DorlaZaViewModel viewModel);

    /** Inflates the layout this binding belongs to. */
    public static ListPageBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // Passes the layout id, parent and attach flag to p_2.i with a null last argument and
        // casts the result. The cast throws ClassCastException if that call returns a binding of
        // another class.
        return (ListPageBinding) androidx.databinding.p_2.i(inflater, com.simpplr.cb.arcfield.R.layout.fragment_company_value, parent, attachToParent, null);
    }

    /** Views under their layout ids, the names the screens use for them. */
    /** The pull-to-refresh layout (id activity_main_swipe_refresh_layout). */
    public PullRefreshLayout getActivityMainSwipeRefreshLayout() {
        return refreshLayout;
    }

    /**
     * The two lists are different objects: this getter returns listView, and
     * getRecyclerViewSelectedValues returns secondaryList.
     */
    public RecyclerView getRecyclerViewCompanyValue() {
        return listView;
    }

    public RecyclerView getRecyclerViewSelectedValues() {
        return secondaryList;
    }
}
