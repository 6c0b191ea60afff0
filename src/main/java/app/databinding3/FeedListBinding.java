/*
 * Abstract binding for a profile awards section built around a pull-to-refresh list. It keeps the
 * section's views, which a subclass constructor supplies, and declares no layout variables. The
 * getters give the views the names the awards screen reads them by, often two names for one view;
 * getActivityMainSwipeRefreshLayout and getSwipeRefresh both return refreshLayout. inflate hands
 * the fragment_profile_award layout to the base class and casts what comes back.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.zeus.views.pullrefreshlayout.PullRefreshLayout;

public abstract class FeedListBinding extends androidx.databinding.p_2 {
    /**
     * Always 0, assigned once in the static block below.
     */
    public static final int ZERO;

    @NonNull
    public final PullRefreshLayout refreshLayout;

    @NonNull
    public final View firstView;

    @NonNull
    public final View secondView;

    @NonNull
    public final CustomTextView_Semibold firstSemiboldText;

    @NonNull
    public final ConstraintLayout firstLayout;

    @NonNull
    public final ConstraintLayout secondLayout;

    @NonNull
    public final ConstraintLayout thirdLayout;

    @NonNull
    public final ConstraintLayout fourthLayout;

    @NonNull
    public final RecyclerView feedList;

    @NonNull
    public final CustomTextView_Semibold secondSemiboldText;

    @NonNull
    public final CustomTextView_Regular descriptionText;

    @NonNull
    public final CustomTextView_Regular footerText;

    @NonNull
    public final CustomTextView_Semibold thirdSemiboldText;

    @NonNull
    public final Group firstGroup;

    @NonNull
    public final Group secondGroup;

    static {
        ZERO = 0;
    }

    /**
     * A subclass must pass the fifteen views in exactly this order. Swapping two views of the same
     * type, such as the four ConstraintLayouts or the two Groups, compiles but ties each getter to
     * the wrong view.
     */
    public FeedListBinding(@Nullable Object _bindingComponent, @NonNull View _root,
        @NonNull PullRefreshLayout refreshLayout, @NonNull View firstView,
        @NonNull View secondView, @NonNull CustomTextView_Semibold firstSemiboldText,
        @NonNull ConstraintLayout firstLayout, @NonNull ConstraintLayout secondLayout,
        @NonNull ConstraintLayout thirdLayout, @NonNull ConstraintLayout fourthLayout,
        @NonNull RecyclerView feedList, @NonNull CustomTextView_Semibold secondSemiboldText,
        @NonNull CustomTextView_Regular descriptionText, @NonNull CustomTextView_Regular footerText,
        @NonNull CustomTextView_Semibold thirdSemiboldText, @NonNull Group firstGroup,
        @NonNull Group secondGroup) {
        super(_root, 0, _bindingComponent);
        this.refreshLayout = refreshLayout;
        this.firstView = firstView;
        this.secondView = secondView;
        this.firstSemiboldText = firstSemiboldText;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
        this.feedList = feedList;
        this.secondSemiboldText = secondSemiboldText;
        this.descriptionText = descriptionText;
        this.footerText = footerText;
        this.thirdSemiboldText = thirdSemiboldText;
        this.firstGroup = firstGroup;
        this.secondGroup = secondGroup;
    }

    /** Views under their layout ids, the names the screens use for them. */
    public View getBlankView() {
        return firstView;
    }

    public View getBorderEnd() {
        return secondView;
    }

    public ConstraintLayout getClAwardList() {
        return firstLayout;
    }

    public ConstraintLayout getClBorderAbove() {
        return secondLayout;
    }

    public ConstraintLayout getClFirstToRecognize() {
        return thirdLayout;
    }

    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so changing it
     * on this group shows or hides those views together.
     */
    public Group getViewGroup1() {
        return firstGroup;
    }

    public Group getViewGroup2() {
        return secondGroup;
    }

    /** Inflates the layout this binding belongs to. */
    public static FeedListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // The cast assumes the binding for this layout is a FeedListBinding; any other type throws
        // ClassCastException here.
        return (FeedListBinding) androidx.databinding.p_2.i(inflater, com.simpplr.cb.arcfield.R.layout.fragment_profile_award, parent, attachToParent, null);
    }

    public PullRefreshLayout getActivityMainSwipeRefreshLayout() {
        return refreshLayout;
    }

    /** The names the profile awards section reads its views by. */
    public PullRefreshLayout getSwipeRefresh() {
        return refreshLayout;
    }

    /**
     * Returns feedList, the only RecyclerView in the section.
     */
    public RecyclerView getAwardRecycler() {
        return feedList;
    }

    /** The root of the section, hidden when an own profile has no awards. */
    public ConstraintLayout getParentLayout() {
        return fourthLayout;
    }

    /** The "recognition (count)" heading. */
    public CustomTextView_Regular getAdapterHeaderText() {
        return descriptionText;
    }

    /** The invitation to be the first to recognize someone. */
    public CustomTextView_Semibold getEmptyList() {
        return secondSemiboldText;
    }

    /**
     * Returns firstSemiboldText. footerText has no getter at all and is reached only through its
     * public field.
     */
    public CustomTextView_Semibold getLoadMore() {
        return firstSemiboldText;
    }

    /** The brand-coloured "show all" link. */
    public CustomTextView_Semibold getTxtShowAll() {
        return thirdSemiboldText;
    }
}
