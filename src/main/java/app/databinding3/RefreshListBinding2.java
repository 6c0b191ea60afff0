package app.databinding3;

import android.view.View;
import android.widget.RelativeLayout;

import app.content.list2.ContentAdapter;

import com.oblalin.aurora.commons.views.CustomRecyclerView;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.zeus.views.pullrefreshlayout.PullRefreshLayout;

import favourites.FavoriteFileViewModel;

/**
 * Layout binding for a refreshable list with an empty state. Five observable slots are reserved
 * for the live values the implementation watches.
 */
public abstract class RefreshListBinding2 extends androidx.databinding.p_2 {
    public final RelativeLayout contentLayout;
    public final RelativeLayout emptyLayout;
    public final CustomRecyclerView listView;
    protected FavoriteFileViewModel pageState;
    public final PullRefreshLayout refreshLayout;
    public final CustomTextView_Regular subtitleText;
    public final CustomTextView_Semibold titleText;
    protected ContentAdapter viewModel;

    /**
     * Parameter order is fixed by the caller's casts of the binding array, so reordering here
     * silently mis-assigns views.
     */
    public RefreshListBinding2(Object _bindingComponent, View _root, PullRefreshLayout refreshLayout, CustomTextView_Semibold titleText, CustomTextView_Regular subtitleText, RelativeLayout emptyLayout, CustomRecyclerView listView, RelativeLayout contentLayout) {
        super(_root, 5, _bindingComponent);
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.emptyLayout = emptyLayout;
        this.listView = listView;
        this.contentLayout = contentLayout;
    }

    public abstract void setViewModel(ContentAdapter contentAdapter);

    /** Sets the screen state whose LiveData the list, refresh and empty views follow. */
    public abstract void setPageState(FavoriteFileViewModel pageState);

    /** Read access to the layout variables; they are set through their setters, which rebind. */
    public ContentAdapter getViewModel() {
        return viewModel;
    }

    public FavoriteFileViewModel getPageState() {
        return pageState;
    }

    /** The list under the second name the file screens' observers use for it. */
    public CustomRecyclerView getRecyclerView() {
        return listView;
    }

    /** The same variables under the names the favourite files screen uses for them. */
    public ContentAdapter getAdapter() {
        return viewModel;
    }

    public void setAdapter(ContentAdapter adapter) {
        setViewModel(adapter);
    }

    public FavoriteFileViewModel getFavouriteViewModel() {
        return pageState;
    }

    public void setFavouriteViewModel(FavoriteFileViewModel viewModel) {
        setPageState(viewModel);
    }
}
