/*
 * Holds the views of a list screen: a pull-to-refresh layout, a semibold title, an empty-state
 * group (layout, title, text), a loading layout, the main CustomRecyclerView, a footer and a
 * second plain RecyclerView. Four layout variables sit in protected fields that screens read
 * through getters. Three of them are changed through abstract setters, and screenModel has a
 * getter but no setter here. The p_2 constructor receives 5 as its second argument.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.view.MultiViewAdapter;
import app.gallery.ContentAdapter;
import app.listscreen.ListScreenModel;
import app.sitecontent.SiteContentViewModel;

import com.oblalin.aurora.sfcore.views.CustomRecyclerView;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

public abstract class ListScreenBinding extends androidx.databinding.p_2 {

    @androidx.annotation.NonNull
    public final PullRefreshLayout refreshLayout;
    @androidx.annotation.NonNull
    public final CustomTextView_Semibold titleText;
    @androidx.annotation.NonNull
    public final LinearLayout emptyLayout;
    @androidx.annotation.NonNull
    public final CustomTextView_Semibold emptyTitle;
    @androidx.annotation.NonNull
    public final CustomTextView_Regular emptyText;
    @androidx.annotation.NonNull
    public final RelativeLayout loadingLayout;
    @androidx.annotation.NonNull
    public final CustomRecyclerView recyclerView;
    @androidx.annotation.NonNull
    public final RelativeLayout footerLayout;
    @androidx.annotation.NonNull
    public final RecyclerView listRecycler;

    /**
     * Protected, so code outside the package and its subclasses reaches them only through the
     * getters below.
     */
    protected SiteContentViewModel viewModel;
    protected ContentAdapter adapter;
    protected ListScreenModel screenModel;
    /** Adapter of the horizontal filter-tab list. */
    protected MultiViewAdapter listViewModel;

    public ListScreenBinding(Object bindingComponent, View root, PullRefreshLayout refreshLayout,
                                CustomTextView_Semibold titleText, LinearLayout emptyLayout,
                                CustomTextView_Semibold emptyTitle,  CustomTextView_Regular emptyText,
                                RelativeLayout loadingLayout, CustomRecyclerView recyclerView,
                                RelativeLayout footerLayout, RecyclerView listRecycler) {
        super(root, 5, bindingComponent);
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
        this.emptyLayout = emptyLayout;
        this.emptyTitle = emptyTitle;
        this.emptyText = emptyText;
        this.loadingLayout = loadingLayout;
        this.recyclerView = recyclerView;
        this.footerLayout = footerLayout;
        this.listRecycler = listRecycler;
    }

    /** Views under their layout ids, the names the screens use for them. */
    public CustomTextView_Semibold getClearButton() {
        // The clear button is the titleText view.
        return titleText;
    }

    public PullRefreshLayout getSwipeRefresh() {
        return refreshLayout;
    }

    /**
     * The empty-state container; its title and message come from getNoresultstextview and
     * getNoresultstextviewText.
     */
    public LinearLayout getRLayoutNodataAvailable() {
        return emptyLayout;
    }

    public CustomTextView_Semibold getNoresultstextview() {
        return emptyTitle;
    }

    public CustomTextView_Regular getNoresultstextviewText() {
        return emptyText;
    }

    public RecyclerView getFilterTabsRecyclerView() {
        // Returns listRecycler, the plain RecyclerView, not the CustomRecyclerView held in
        // recyclerView.
        return listRecycler;
    }

    /** Read access to the layout variables; they are set through their setters, which rebind. */
    public SiteContentViewModel getViewModel() {
        return viewModel;
    }

    public ContentAdapter getAdapter() {
        return adapter;
    }

    public ListScreenModel getScreenModel() {
        // Has no matching setter in this class, so it is only readable through here.
        return screenModel;
    }

    public MultiViewAdapter getListViewModel() {
        return listViewModel;
    }

    /**
     * Every concrete subclass must implement these three setters; loadingLayout and footerLayout
     * have no getter and are reached through their public fields.
     */
    public abstract void setViewModel(SiteContentViewModel viewModel);

    public abstract void setAdapter(ContentAdapter adapter);

    public abstract void setListViewModel(MultiViewAdapter listViewModel);
}
