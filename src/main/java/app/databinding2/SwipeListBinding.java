/*
 * Abstract binding for a refreshable list screen: an empty-state block (title, subtitle, layout),
 * a recycler view and a SwipeRefreshLayout, plus a PeopleViewModel, an enabled flag and a brand
 * colour. Subclasses store the model and the flag through abstract setters, and setFlag only
 * forwards to setEnabled. The brand colour is handled here: it is stored and applied to the
 * refresh spinner straight away, without a rebind.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.p_2;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.content2.PeopleViewModel;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.views.CustomRecyclerView;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

public abstract class SwipeListBinding extends p_2 {
    public static final int DEFAULT_VALUE;
    public final CustomTextView_Semibold mTitle;
    public final CustomTextView_Regular mSubtitle;
    public final RelativeLayout mEmptyLayout;
    public PeopleViewModel mModel;
    public Boolean mFlag;
    /** The brand colour the screen sets; the pull-to-refresh spinner is drawn in it. */
    public Integer mBrandColor;
    public final CustomRecyclerView mRecyclerView;
    public final SwipeRefreshLayout mSwipeRefresh;

    static {
        DEFAULT_VALUE = 0;
    }

    public SwipeListBinding(Object _bindingComponent, View _root,
                            CustomTextView_Semibold title, CustomTextView_Regular subtitle, RelativeLayout emptyLayout,
                            CustomRecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
        super(_root, 6, _bindingComponent);
        this.mTitle = title;
        this.mSubtitle = subtitle;
        this.mEmptyLayout = emptyLayout;
        this.mRecyclerView = recyclerView;
        this.mSwipeRefresh = swipeRefresh;
    }

    public static SwipeListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates sf_fragment_hire_and_celebration with a null component; the cast throws if the
        // result is another binding type.
        return (SwipeListBinding) p_2.i(inflater, R.layout.sf_fragment_hire_and_celebration, parent, attachToParent, null);
    }

    public CustomRecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public SwipeRefreshLayout getSwipeRefresh() {
        return mSwipeRefresh;
    }

    public PeopleViewModel getModel() {
        return mModel;
    }

    public abstract void setModel(@Nullable PeopleViewModel model);

    /** The enabled flag under its layout variable name. */
    public Boolean getFlag() {
        return mFlag;
    }

    public void setFlag(@Nullable Boolean flag) {
        // getFlag returns mFlag, so it reflects this flag only if the subclass's setEnabled stores
        // it in that field.
        setEnabled(flag);
    }

    public abstract void setEnabled(@Nullable Boolean flag);


    public Integer getBrandColor() {
        return mBrandColor;
    }

    public void setBrandColor(Integer brandColor) {
        this.mBrandColor = brandColor;
        // A null colour is stored but not applied, so the spinner keeps its previous colours. A
        // non-null value is unboxed and set as the only colour in the scheme.
        if (brandColor != null) {
            mSwipeRefresh.setColorSchemeColors(brandColor);
        }
    }
}
