/*
 * Holds the views of a swipe-to-refresh list with title and subtitle texts, plus three variables:
 * the refreshing state, a PeopleViewModel and a brand colour. The refreshing state and view model
 * go through abstract setters a subclass implements, while the brand colour is applied directly to
 * the SwipeRefreshLayout, with no dirty flags and no rebind.
 */
package app.databinding3;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.content.feed.PeopleViewModel;

import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.commons.views.CustomRecyclerView;

public abstract class SwipeRefreshBinding extends androidx.databinding.p_2 {
    public static final int NONE;

    public final CustomRecyclerView itemsRecyclerView;

    public final CustomTextView_Regular subtitleText;

    public final CustomTextView_Semibold titleText;

    public final RelativeLayout container;

    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Public, so it can be read or written without going through setRefreshing.
     */
    public Boolean isRefreshing;
    /** The brand colour the screen sets; the pull-to-refresh spinner is drawn in it. */
    public Integer mBrandColor;

    protected PeopleViewModel viewModel;

    static {
        NONE = 0;
    }

    public SwipeRefreshBinding(Object obj, View view, CustomTextView_Semibold customTextView_Semibold, CustomTextView_Regular customTextView_Regular, RelativeLayout relativeLayout, CustomRecyclerView customRecyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        // Passes 6 in the position where the single-view bindings in this package pass 0.
        super(view, 6, obj);
        this.titleText = customTextView_Semibold;
        this.subtitleText = customTextView_Regular;
        this.container = relativeLayout;
        this.itemsRecyclerView = customRecyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    public abstract void setRefreshing(Boolean bool);

    public abstract void setViewModel(PeopleViewModel peopleViewModel);

    /** Inflates the layout this binding belongs to. */
    public static SwipeRefreshBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return (SwipeRefreshBinding) androidx.databinding.p_2.i(inflater, com.simpplr.cb.arcfield.R.layout.fragment_hire_and_celebration, parent, attachToParent, null);
    }

    /** Read access to the layout variables; they are set through their setters, which rebind. */
    public PeopleViewModel getViewModel() {
        return viewModel;
    }

    public Integer getBrandColor() {
        return mBrandColor;
    }

    public void setBrandColor(Integer brandColor) {
        this.mBrandColor = brandColor;
        // A null colour is stored but leaves the spinner colours unchanged; a non-null Integer is
        // unboxed into the single colour passed to setColorSchemeColors, replacing any earlier
        // scheme.
        if (brandColor != null) {
            swipeRefreshLayout.setColorSchemeColors(brandColor);
        }
    }
}
