/*
 * Holds final references to the views of a search feed layout, each set once through the
 * constructor, plus a RecognitionViewModel variable. The class declares no setter, so
 * adapterHolder is written directly as a public field. The getters return four of the view fields
 * under the names the screens use, so the same view can be reached either through the field or
 * through the getter.
 */
package app.databinding3;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.p_2;
import androidx.recyclerview.widget.RecyclerView;

import app.recognition3.RecognitionViewModel;

import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.zeus.views.pullrefreshlayout.PullRefreshLayout;

public abstract class SearchFeedBinding extends p_2 {

    public static final int NO_ID = 0;
    public final PullRefreshLayout refreshLayout;

    public final CustomTextView_Semibold emptyTitle;

    public final CustomTextView_Regular emptySubtitle;

    public final ImageButton closeButton;

    public final CustomTextView_Regular sectionTitle;

    public final RecyclerView feedList;

    public final CustomTextView_Semibold sectionHeader;

    public final CustomTextView_Regular sectionSubtitle;

    public final RelativeLayout emptyContainer;

    public final EditText searchInput;

    public final ConstraintLayout searchContainer;

    public final View divider;

    /**
     * No setter exists here, so assigning this field directly does not by itself request a rebind.
     */
    public RecognitionViewModel adapterHolder;

    public SearchFeedBinding(Object dataBindingComponent, View root, PullRefreshLayout refreshLayout, CustomTextView_Semibold emptyTitle, CustomTextView_Regular emptySubtitle, ImageButton closeButton, CustomTextView_Regular sectionTitle, RecyclerView feedList, CustomTextView_Semibold sectionHeader, CustomTextView_Regular sectionSubtitle, RelativeLayout emptyContainer, EditText searchInput, ConstraintLayout searchContainer, View divider) {

        // The base is initialised first; every view field is final and is assigned exactly once
        // below.
        super(root, 7, dataBindingComponent);
        this.refreshLayout = refreshLayout;
        this.emptyTitle = emptyTitle;
        this.emptySubtitle = emptySubtitle;
        this.closeButton = closeButton;
        this.sectionTitle = sectionTitle;
        this.feedList = feedList;
        this.sectionHeader = sectionHeader;
        this.sectionSubtitle = sectionSubtitle;
        this.emptyContainer = emptyContainer;
        this.searchInput = searchInput;
        this.searchContainer = searchContainer;
        this.divider = divider;

    }

    /** Views under their layout ids, the names the screens use for them. */
    public PullRefreshLayout getActivityMainSwipeRefreshLayout() {
        return refreshLayout;
    }

    public CustomTextView_Regular getCancelAction() {
        // getCancelAction returns emptySubtitle, a regular-weight text view, not a button type.
        return emptySubtitle;
    }

    public RecyclerView getList() {
        return feedList;
    }

    /**
     * The shimmer placeholder is the divider field, typed only as View.
     */
    public View getShimmerView() {
        return divider;
    }
}
