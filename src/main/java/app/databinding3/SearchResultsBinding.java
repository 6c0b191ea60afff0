/*
 * Abstract binding for a favourites list screen. It has pull-to-refresh, an included shimmer
 * binding, an empty-state block and a recycler. It also holds two layout variables: a
 * FavouriteListViewModel and a ContentAdapter, which a subclass stores through the two abstract
 * setters. getViewModel and setViewModel are aliases for the profileViewModel pair, so both names
 * reach the same field.
 */
package app.databinding3;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.p_2;

import com.oblalin.aurora.commons.views.CustomRecyclerView;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.zeus.views.pullrefreshlayout.PullRefreshLayout;

import app.content.list2.ContentAdapter;
import app.favourites.FavouriteListViewModel;

public abstract class SearchResultsBinding extends p_2 {
    public final PullRefreshLayout refreshLayout;
    /**
     * The included layout's binding, held as a final field alongside the plain views.
     */
    public final ShimmerBinding4 shimmerBinding;
    public final CustomTextView_Semibold titleText;
    public final CustomTextView_Regular messageText;
    public final RelativeLayout emptyLayout;
    public final CustomRecyclerView recyclerView;
    public final RelativeLayout rootLayout;
    /** Layout variables: the screen's view model and the list's adapter. */
    protected FavouriteListViewModel profileViewModel;
    /**
     * Only a subclass setter writes this field; it is null until then.
     */
    protected ContentAdapter peopleListViewModel;

    /**
     * Views are stored in argument order. The first RelativeLayout becomes emptyLayout and the
     * second becomes rootLayout, so swapping them compiles but exchanges the two.
     */
    public SearchResultsBinding(Object obj, View root, PullRefreshLayout pullRefreshLayout, ShimmerBinding4 shimmerBinding4, CustomTextView_Semibold customTextView_Semibold, CustomTextView_Regular customTextView_Regular, RelativeLayout relativeLayout, CustomRecyclerView customRecyclerView, RelativeLayout relativeLayout2) {
        super(root, 6, obj);
        this.refreshLayout = pullRefreshLayout;
        this.shimmerBinding = shimmerBinding4;
        this.titleText = customTextView_Semibold;
        this.messageText = customTextView_Regular;
        this.emptyLayout = relativeLayout;
        this.recyclerView = customRecyclerView;
        this.rootLayout = relativeLayout2;
    }

    public abstract void setProfileViewModel(FavouriteListViewModel profileViewModel);

    public abstract void setPeopleListViewModel(ContentAdapter peopleListViewModel);

    /** Read access to the layout variables; they are set through their setters, which rebind. */
    /** The empty state and its title and message under their layout ids. */
    public RelativeLayout getRLayoutNodataAvailable() {
        return emptyLayout;
    }

    public CustomTextView_Semibold getNoresultstextview() {
        return titleText;
    }

    public CustomTextView_Regular getNoresultstextviewText() {
        return messageText;
    }

    public FavouriteListViewModel getProfileViewModel() {
        return profileViewModel;
    }

    public ContentAdapter getPeopleListViewModel() {
        // Returns the field exactly as the subclass setter left it.
        return peopleListViewModel;
    }

    /** The view model under the name the favourite content screen uses for it. */
    public FavouriteListViewModel getViewModel() {
        // Reads the same field as getProfileViewModel.
        return profileViewModel;
    }

    public void setViewModel(FavouriteListViewModel viewModel) {
        // Goes through the abstract setter rather than the field, so the subclass's handling of a
        // new view model still runs.
        setProfileViewModel(viewModel);
    }
}
