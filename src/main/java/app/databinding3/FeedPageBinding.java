/*
 * Holds final references to the views of the fragment_user_selection layout, each supplied once
 * through the constructor, plus two layout variables: a PeopleViewModel and a
 * RecognitionViewModel. Subclasses implement the two abstract setters. Callers read the variables
 * back through getListHolder and getViewModel, which just return the fields and so give null until
 * something has stored a value. Most getters return a view field under a second name, so a screen
 * can reach the same view either as the public field or through its getter, for example titleView
 * through getBtnNext.
 */
package app.databinding3;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.p_2;
import androidx.recyclerview.widget.RecyclerView;

import app.recognition3.RecognitionViewModel;
import people2.PeopleViewModel;

import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.commons.views.CustomRecyclerView;
import com.oblalin.aurora.zeus.views.pullrefreshlayout.PullRefreshLayout;

public abstract class FeedPageBinding extends p_2 {

    public static final int NO_ID = 0;
    public final PullRefreshLayout refreshLayout;

    public final CustomTextView_Semibold titleView;

    public final CustomTextView_Regular subtitleView;

    public final CustomTextView_Semibold actionTitleView;

    public final ImageButton closeButton;

    public final CustomTextView_Regular footerView;

    public final LinearLayout headerContainer;

    public final ConstraintLayout bodyContainer;

    public final CustomTextView_Semibold headerTitle;

    public final CustomTextView_Regular headerSubtitle;

    public final ConstraintLayout footerContainer;

    public final RecyclerView itemList;

    public final RelativeLayout emptyContainer;

    public final CustomRecyclerView customList;

    public final EditText searchInput;

    public final RelativeLayout searchContainer;

    public final View divider;

    public final CustomTextView_Semibold emptyTitle;

    public final View bottomDivider;

    /**
     * Backing field for getListHolder. It is protected, unlike adapterHolder, so only subclasses
     * and this package can write it directly.
     */
    protected PeopleViewModel listHolder;

    /**
     * Public, so outside code can assign it without calling setViewModel. getViewModel returns
     * such a write, but a plain assignment does not by itself start a rebind.
     */
    public RecognitionViewModel adapterHolder;

    public FeedPageBinding(Object dataBindingComponent, View root, PullRefreshLayout refreshLayout, CustomTextView_Semibold titleView, CustomTextView_Regular subtitleView, CustomTextView_Semibold actionTitleView, ImageButton closeButton, CustomTextView_Regular footerView, LinearLayout headerContainer, ConstraintLayout bodyContainer, CustomTextView_Semibold headerTitle, CustomTextView_Regular headerSubtitle, ConstraintLayout footerContainer, RecyclerView itemList, RelativeLayout emptyContainer, CustomRecyclerView customList, EditText searchInput, RelativeLayout searchContainer, View divider, CustomTextView_Semibold emptyTitle, View bottomDivider) {

        // The base binding gets the root and component before any view field is assigned. Each
        // view field is final, so it is set exactly once in this constructor.
        super(root, 4, dataBindingComponent);
        this.refreshLayout = refreshLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.actionTitleView = actionTitleView;
        this.closeButton = closeButton;
        this.footerView = footerView;
        this.headerContainer = headerContainer;
        this.bodyContainer = bodyContainer;
        this.headerTitle = headerTitle;
        this.headerSubtitle = headerSubtitle;
        this.footerContainer = footerContainer;
        this.itemList = itemList;
        this.emptyContainer = emptyContainer;
        this.customList = customList;
        this.searchInput = searchInput;
        this.searchContainer = searchContainer;
        this.divider = divider;
        this.emptyTitle = emptyTitle;
        this.bottomDivider = bottomDivider;

    }

    /**
     * getListHolder reads listHolder, so an implementation has to store the value there for the
     * getter to see it.
     */
    public abstract void setListHolder(PeopleViewModel listHolder);

    /** The recognition view model (the layout's adapterHolder variable), under the name the screen uses. */
    public abstract void setViewModel(RecognitionViewModel viewModel);

    public RecognitionViewModel getViewModel() {
        return adapterHolder;
    }

    /** Views under their layout ids, the names the screens use for them. */
    public CustomTextView_Semibold getBtnNext() {
        // The layout's next button is the titleView field, so text or click changes made through
        // either name affect the same view.
        return titleView;
    }

    public CustomTextView_Semibold getClearButton() {
        return actionTitleView;
    }

    public ImageButton getClearSearch() {
        return closeButton;
    }

    public EditText getSearchEditText() {
        return searchInput;
    }

    public CustomTextView_Semibold getTxtSelectedCount() {
        // Returns emptyTitle. The getter name and the field name differ, so search for both when
        // tracing uses of this view.
        return emptyTitle;
    }

    public View getView() {
        return bottomDivider;
    }

    /** Inflates the layout this binding belongs to. */
    public static FeedPageBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // The cast assumes the binding produced for fragment_user_selection is a FeedPageBinding
        // subclass; if it is not, it throws ClassCastException. attachToParent decides whether the
        // inflated root is added to parent.
        return (FeedPageBinding) androidx.databinding.p_2.i(inflater, com.simpplr.cb.arcfield.R.layout.fragment_user_selection, parent, attachToParent, null);
    }

    /** Read access to the layout variables; they are set through their setters, which rebind. */
    public PeopleViewModel getListHolder() {
        return listHolder;
    }

    public PullRefreshLayout getActivityMainSwipeRefreshLayout() {
        return refreshLayout;
    }

    public CustomTextView_Regular getCancelAction() {
        return subtitleView;
    }

    public CustomTextView_Regular getErrorPeopleTextView() {
        return footerView;
    }

    public ConstraintLayout getNextParentLayout() {
        return bodyContainer;
    }

    public CustomRecyclerView getRecyclerViewPeopleList() {
        return customList;
    }

    public View getSfSkeletonPeople() {
        return divider;
    }

    /** The horizontal filter-chip row (peopleRecyclerView), shown while a filter is active. */
    /** The filter chip row (peopleRecyclerView), under the name the user-selection screen shows and hides it by. */
    public RecyclerView getHorizontalScrollViewLayout() {
        // Returns the RecyclerView itemList, not a scroll view, despite the getter's name.
        return itemList;
    }
}
