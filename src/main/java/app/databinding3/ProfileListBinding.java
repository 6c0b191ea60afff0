/*
 * Abstract binding for the home_new_fragment layout. It stores a pull-to-refresh layout, an
 * empty-state block with a title and a message, a recycler, and the root ConstraintLayout, plus a
 * public CarouselViewModel field. inflate() creates the binding through p_2.i and casts it. The
 * getters expose the same views under two sets of names: the layout-id names and the names the
 * home screen uses. For example, getSwipeRefresh and getActivityMainSwipeRefreshLayout return the
 * same object.
 */
package app.databinding3;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.p_2;

import app.carousel2.CarouselViewModel;
import com.oblalin.aurora.commons.views.CustomRecyclerView;
import com.oblalin.aurora.commons.views.PullRefreshLayout;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

public abstract class ProfileListBinding extends p_2 {
    public static final int LAYOUT_INDEX = 0;
    public final PullRefreshLayout refreshLayout;
    public final CustomTextView_Semibold titleText;
    public final CustomTextView_Regular messageText;
    public final RelativeLayout contentLayout;
    public final CustomRecyclerView recyclerView;
    public final ConstraintLayout constraintLayout;
    /**
     * A plain public field with no setter in this class, so assigning it sets no flag here.
     */
    public CarouselViewModel viewModel;

    /**
     * Views are stored in argument order. The Semibold and Regular text views become the
     * empty-state title and message respectively.
     */
    public ProfileListBinding(Object obj, View root, PullRefreshLayout pullRefreshLayout, CustomTextView_Semibold customTextView_Semibold, CustomTextView_Regular customTextView_Regular, RelativeLayout relativeLayout, CustomRecyclerView customRecyclerView, ConstraintLayout constraintLayout) {
        super(root, 1, obj);
        this.refreshLayout = pullRefreshLayout;
        this.titleText = customTextView_Semibold;
        this.messageText = customTextView_Regular;
        this.contentLayout = relativeLayout;
        this.recyclerView = customRecyclerView;
        this.constraintLayout = constraintLayout;
    }

    /** Inflates the layout this binding belongs to. */
    public static ProfileListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return (ProfileListBinding) androidx.databinding.p_2.i(inflater, com.simpplr.cb.arcfield.R.layout.home_new_fragment, parent, attachToParent, null);
    }

    /** Views under their layout ids (home_new_fragment). */
    public PullRefreshLayout getActivityMainSwipeRefreshLayout() {
        // Returns the same object as getSwipeRefresh below.
        return refreshLayout;
    }

    public RelativeLayout getRLayoutNodataAvailable() {
        // The empty-state container is the RelativeLayout argument, stored as contentLayout.
        return contentLayout;
    }

    public CustomTextView_Semibold getNoResultsTextView() {
        return titleText;
    }

    public CustomTextView_Regular getNoResultsTextViewText() {
        return messageText;
    }

    /** The same views under the names the home screen uses. */
    public ConstraintLayout getRootLayout() {
        // The root is the final ConstraintLayout argument, a different view from contentLayout.
        return constraintLayout;
    }

    public CustomRecyclerView getRecycler() {
        return recyclerView;
    }

    public PullRefreshLayout getSwipeRefresh() {
        return refreshLayout;
    }
}
