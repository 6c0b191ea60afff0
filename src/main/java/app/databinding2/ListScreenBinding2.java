package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.p_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.recognition.hub2.RecognitionComposeViewModel;

import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.CustomNestedScrollView;

/**
 * Base binding for the recognition list screen. Subclasses apply the count and visible variables
 * to the views stored here.
 */
public abstract class ListScreenBinding2 extends p_2 {
    /**
     * Always 0, because the static block assigns nothing else.
     */
    public static final int DEFAULT_VALUE;
    /**
     * These three variables are left for subclasses to apply. The setters below are declared here,
     * and viewModel has no setter in this class.
     */
    protected Integer count;
    public Boolean visible;
    public RecognitionComposeViewModel viewModel;
    public final View backgroundView;
    public final ConstraintLayout innerContent;
    public final CustomTextView_Semibold headerText;
    public final CustomTextView_Semibold footerText;
    public final CustomTextView_Semibold countText;
    public final CustomTextView_Regular titleText;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final RelativeLayout contentLayout;
    public final RecyclerView recyclerView;
    public final CustomNestedScrollView scrollView;
    public final CustomTextView_Semibold nameText;
    public final CustomTextView_Regular timeText;
    public final CustomTextView_Regular dateText;
    public final View dividerTop;
    public final View dividerBottom;
    public final CustomTextView_Regular statusText;
    public final CustomTextView_Regular bodyText;

    static {
        DEFAULT_VALUE = 0;
    }

    public ListScreenBinding2(Object obj, View view, View backgroundView, ConstraintLayout innerContent, CustomTextView_Semibold headerText, CustomTextView_Semibold footerText, CustomTextView_Semibold countText, CustomTextView_Regular titleText, SwipeRefreshLayout swipeRefreshLayout, RelativeLayout contentLayout, RecyclerView recyclerView, CustomNestedScrollView scrollView, CustomTextView_Semibold nameText, CustomTextView_Regular timeText, CustomTextView_Regular dateText, View dividerTop, View dividerBottom, CustomTextView_Regular statusText, CustomTextView_Regular bodyText) {
        // The 6 is passed to the base class as this binding's local field count, which the
        // subclass's observed-field ids must stay below.
        super(view, 6, obj);
        // Every view is stored as given, with no null checks, so a missing view only fails when a
        // subclass uses it.
        this.backgroundView = backgroundView;
        this.innerContent = innerContent;
        this.headerText = headerText;
        this.footerText = footerText;
        this.countText = countText;
        this.titleText = titleText;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.nameText = nameText;
        this.timeText = timeText;
        this.dateText = dateText;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.statusText = statusText;
        this.bodyText = bodyText;
    }

    public abstract void setCount(Integer num);

    public abstract void setVisible(Boolean bool);

    /** The layout's presenter variable; it is kept in viewModel, which the subclass binds from. */
    public abstract void setPresenter(RecognitionComposeViewModel presenter);

    public RecognitionComposeViewModel getPresenter() {
        return viewModel;
    }

    /** The layout's loading variable, stored in visible: false dims and disables the header. */
    public void setLoading(Boolean loading) {
        setVisible(loading);
    }

    public Boolean getLoading() {
        return visible;
    }

    /** The empty-state block and its title and message, under their layout ids. */
    public RelativeLayout getRLayoutNodataAvailable() {
        return contentLayout;
    }

    public CustomTextView_Semibold getNoresultstextview() {
        return countText;
    }

    /** The empty-state message under the title (the layout's body text). */
    public CustomTextView_Regular getNoresultstextviewText() {
        return bodyText;
    }

    /** The schedule message shown when an award has no nominations yet, found by its layout id. */
    public CustomTextView_Regular getSelectUserLabelDesWhenNoNomination() {
        return (CustomTextView_Regular) getRoot().findViewById(com.simpplr.cb.arcfield.R.id.selectUserLabelDesWhenNoNomination);
    }

    /** The explanatory line shown in place of nominees, found by its layout id. */
    public CustomTextView_Regular getSelectUserLabelDes() {
        return (CustomTextView_Regular) getRoot().findViewById(com.simpplr.cb.arcfield.R.id.selectUserLabelDes);
    }

    /** The award's guidance text, found by its layout id. */
    public CustomTextView_Regular getTextAwardGuidance() {
        return (CustomTextView_Regular) getRoot().findViewById(com.simpplr.cb.arcfield.R.id.textAwardGuidance);
    }

    /**
     * The brand-coloured link under the action button (the layout's footer text), which the nominations
     * screen fills with the skip-award text and opens the nominee list from.
     */
    public CustomTextView_Semibold getSubtitleText() {
        return footerText;
    }

    /** The pull-to-refresh layout (id pullToRefreshLayout). */
    public SwipeRefreshLayout getRefreshLayout() {
        return swipeRefreshLayout;
    }

    /** Read access to the layout variables; they are set through their setters, which rebind. */
    public Integer getCount() {
        return count;
    }

    /** Inflates the layout this binding belongs to. */
    public static ListScreenBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return (ListScreenBinding2) androidx.databinding.p_2.i(inflater, com.simpplr.cb.arcfield.R.layout.sf_recognition_hub_nominations, parent, attachToParent, null);
    }
}
