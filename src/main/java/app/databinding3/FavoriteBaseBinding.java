/*
 * Base for a site-list screen binding that keeps four views (a pull-to-refresh layout, a semibold
 * title, a regular subtitle and a header layout) plus the layout's variables: a category adapter,
 * a site click listener, a site list view model and four site list adapters. Subclasses implement
 * the abstract setters that store these values and rebind; the getters here only read them back.
 */
package app.databinding3;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.p_2;

import com.oblalin.aurora.zeus.teltavan.handlers.OnClickListenerSite;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.zeus.views.pullrefreshlayout.PullRefreshLayout;

import app.home.sites.SiteListViewModel;
import app.sitelist.CategoryAdapter;
import app.sitelist.SiteListAdapter;

public abstract class FavoriteBaseBinding extends p_2 {

    public final PullRefreshLayout refreshLayout;
    public final CustomTextView_Semibold titleView;
    public final CustomTextView_Regular subtitleView;
    public final RelativeLayout headerLayout;
    /**
     * The protected variables are written only through the abstract setters, while itemData and
     * fourthItemData are public and have no setter in this class.
     */
    @androidx.annotation.Nullable
    protected CategoryAdapter viewModel;
    @androidx.annotation.Nullable
    protected OnClickListenerSite clickListener;
    @androidx.annotation.Nullable
    public SiteListViewModel itemData;
    /**
     * The four adapter slots share one type and are told apart only by position.
     */
    @androidx.annotation.Nullable
    protected SiteListAdapter firstItemData;
    @androidx.annotation.Nullable
    protected SiteListAdapter secondItemData;
    @androidx.annotation.Nullable
    protected SiteListAdapter thirdItemData;
    @androidx.annotation.Nullable
    public SiteListAdapter fourthItemData;

    /**
     * Each view argument is assigned once here to a final field and never replaced.
     */
    public FavoriteBaseBinding(Object component, View view, PullRefreshLayout refreshLayout,
            CustomTextView_Semibold titleView, CustomTextView_Regular subtitleView, RelativeLayout headerLayout) {
        super(view, 4, component);
        this.refreshLayout = refreshLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.headerLayout = headerLayout;
    }

    /**
     * Implementations store the value in the matching field; the getters below return whatever was
     * last stored, which is null until a setter runs.
     */
    public abstract void setViewModel(@androidx.annotation.Nullable CategoryAdapter viewModel);

    public abstract void setClickListener(@androidx.annotation.Nullable OnClickListenerSite clickListener);

    public abstract void setFirstItemData(@androidx.annotation.Nullable SiteListAdapter firstItemData);

    public abstract void setSecondItemData(@androidx.annotation.Nullable SiteListAdapter secondItemData);

    public abstract void setThirdItemData(@androidx.annotation.Nullable SiteListAdapter thirdItemData);

    /** Read access to the layout variables; they are set through their setters, which rebind. */
    public CategoryAdapter getViewModel() {
        return viewModel;
    }

    public OnClickListenerSite getClickListener() {
        return clickListener;
    }

    public SiteListAdapter getFirstItemData() {
        return firstItemData;
    }

    public SiteListAdapter getSecondItemData() {
        return secondItemData;
    }

    public SiteListAdapter getThirdItemData() {
        return thirdItemData;
    }
}
