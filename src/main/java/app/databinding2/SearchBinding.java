package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.people8.PeopleViewModel;
import app.recognition.AwardRecognitionViewModel;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.CustomRecyclerView;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

/**
 * Abstract base for a search screen with refresh, search input, suggestions and results views.
 */
public abstract class SearchBinding extends androidx.databinding.p_2 {

    /**
     * 0 means no flags are set by default.
     */
    public static final int DEFAULT_FLAGS = 0;
    // views
    public final PullRefreshLayout refreshLayout;
    public final CustomTextView_Semibold titleText;
    public final CustomTextView_Regular subtitleText;
    public final CustomTextView_Semibold actionText;
    public final ImageButton closeButton;
    public final CustomTextView_Regular emptyText;
    public final LinearLayout searchBar;
    public final ConstraintLayout headerLayout;
    public final CustomTextView_Semibold headerTitle;
    public final CustomTextView_Regular headerSubtitle;
    public final ConstraintLayout resultsLayout;
    public final RecyclerView resultsList;
    public final RelativeLayout loadingLayout;
    public final CustomRecyclerView suggestionsList;
    public final EditText searchInput;
    public final RelativeLayout clearLayout;
    public final View divider;
    public final CustomTextView_Semibold footerText;
    public final View footerDivider;
    // variables
    public AwardRecognitionViewModel viewModel;

    public PeopleViewModel searchModel;

    public SearchBinding(Object _bindingComponent, View root, PullRefreshLayout refreshLayout, CustomTextView_Semibold titleText, CustomTextView_Regular subtitleText, CustomTextView_Semibold actionText, ImageButton closeButton, CustomTextView_Regular emptyText, LinearLayout searchBar, ConstraintLayout headerLayout, CustomTextView_Semibold headerTitle, CustomTextView_Regular headerSubtitle, ConstraintLayout resultsLayout, RecyclerView resultsList, RelativeLayout loadingLayout, CustomRecyclerView suggestionsList, EditText searchInput, RelativeLayout clearLayout, View divider, CustomTextView_Semibold footerText, View footerDivider) {
        // Tracks four observable local fields.
        super(root, 4, _bindingComponent);
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
        this.closeButton = closeButton;
        this.emptyText = emptyText;
        this.searchBar = searchBar;
        this.headerLayout = headerLayout;
        this.headerTitle = headerTitle;
        this.headerSubtitle = headerSubtitle;
        this.resultsLayout = resultsLayout;
        this.resultsList = resultsList;
        this.loadingLayout = loadingLayout;
        this.suggestionsList = suggestionsList;
        this.searchInput = searchInput;
        this.clearLayout = clearLayout;
        this.divider = divider;
        this.footerText = footerText;
        this.footerDivider = footerDivider;
    }

    public abstract void setSearchModel(PeopleViewModel searchModel);

    /** The views found by id, under their layout ids as the people picker uses them. */
    public EditText getSearchEditText() {
        return searchInput;
    }

    public CustomTextView_Semibold getBtnNext() {
        return titleText;
    }

    public ImageButton getClearSearch() {
        return closeButton;
    }

    public CustomTextView_Semibold getClearButton() {
        return actionText;
    }

    public CustomTextView_Semibold getTxtSelectedCount() {
        return footerText;
    }

    public LinearLayout getHorizontalScrollViewLayout() {
        return searchBar;
    }

    /** Views under their layout ids, the names the screens use for them. */
    public View getView() {
        return footerDivider;
    }

    public PullRefreshLayout getActivityMainSwipeRefreshLayout() {
        return refreshLayout;
    }

    public CustomTextView_Regular getCancelAction() {
        return subtitleText;
    }

    public CustomTextView_Regular getErrorPeopleTextView() {
        return emptyText;
    }

    public ConstraintLayout getNextParentLayout() {
        return headerLayout;
    }

    public CustomRecyclerView getRecyclerViewPeopleList() {
        return suggestionsList;
    }

    public View getSfSkeletonPeople() {
        return divider;
    }

    /** Inflates the layout this binding belongs to. */
    public static SearchBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return (SearchBinding) androidx.databinding.p_2.i(inflater, com.simpplr.cb.arcfield.R.layout.fragment_select_award, parent, attachToParent, null);
    }
}
