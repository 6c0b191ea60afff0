package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.p_2;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

/**
 * Holds the toolbar, header, tabs and pager views of a tabbed screen, along with the bound title
 * and selected tab index.
 */
public abstract class TabbedPagerBinding extends p_2 {
    public final FragmentContainerView fragmentContainer;
    public final RelativeLayout header;
    public final View divider;
    public final ImageView logo;
    public String pageTitle;
    public final ViewPager2 pager;
    public final TabLayout tabLayout;
    /**
     * Boxed Integer, so it can be null when no tab is set.
     */
    public Integer selectedTab;
    public final CustomTextView_Semibold tabTitle;
    public final Toolbar toolbar;
    public final CustomTextView_Regular tvHeader;

    public TabbedPagerBinding(Object _bindingComponent, View _root, ImageView logo2, FragmentContainerView fragmentContainer2, RelativeLayout header2, CustomTextView_Regular tvHeader2, View divider2, TabLayout tabLayout2, CustomTextView_Semibold tabTitle2, Toolbar toolbar2, ViewPager2 pager2) {
        // Zero local fields: the title and tab are plain values, not observed.
        super(_root, 0, _bindingComponent);
        this.logo = logo2;
        this.fragmentContainer = fragmentContainer2;
        this.header = header2;
        this.tvHeader = tvHeader2;
        this.divider = divider2;
        this.tabLayout = tabLayout2;
        this.tabTitle = tabTitle2;
        this.toolbar = toolbar2;
        this.pager = pager2;
    }

    /** Views under their layout ids, the names the screens use for them. */
    public RelativeLayout getHireCelebrationLayout() {
        return header;
    }

    public View getSurveyAlert() {
        return divider;
    }

    public TabLayout getTabs() {
        return tabLayout;
    }

    public ViewPager2 getViewpager() {
        return pager;
    }

    public CustomTextView_Regular getSnackbarTextView() {
        return tvHeader;
    }

    public ImageView getLogoView() {
        return logo;
    }

    /** The header title variable (the pageTitle field), set by the screens as title. */
    public abstract void setTitle(String title);

    public String getTitle() {
        return pageTitle;
    }

    /** The toolbar colour variable (the selectedTab field), set by the screens as brandColor. */
    public abstract void setBrandColor(Integer brandColor);

    public Integer getBrandColor() {
        return selectedTab;
    }
}
