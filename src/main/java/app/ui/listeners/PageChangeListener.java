/*
 * Routes ViewPager page selections to one of four hosts, chosen by the kind given at construction:
 * 0 for OnboradingActivity, 1 for the sfcore favourites fragment, 2 for the site dashboard
 * fragment and any other value for the zeus favourites fragment. Only onPageSelected acts; the
 * scroll callbacks do nothing. The host must have the type its kind expects, or the cast in
 * onPageSelected throws ClassCastException.
 */
package app.ui.listeners;

import app.util.AppUtils;

import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.OnboradingActivity;
import com.oblalin.aurora.sfcore.favourites.FavouriteBaseFragment;
import com.oblalin.aurora.sfcore.home.fragment.HomeNewFragment;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.NavigationDrawerActivity;
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.SiteDashboardBaseFragment;

import kotlin.text.StringsKt;

import app.analytics.AnalyticsTracker;
import app.core.state.AppPreferences;
import analytics2.AnalyticsEvent;

public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final int kind;
    public final Object host;

    public PageChangeListener(Object host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageScrollStateChanged(int state) {}

    @Override
    public void onPageSelected(final int position) {
        switch (kind) {
            case 0:
                final OnboradingActivity onboardingActivity = (OnboradingActivity) host;
                // Resets all five dots before marking the chosen one, so exactly one shows as
                // selected; the dot list needs at least five entries and position must index an
                // existing dot.
                for (int i = 0; i < 5; i++) {
                    onboardingActivity.getIvArrayDotsPager().get(i).setImageResource(R.drawable.tab_unselected);
                }
                onboardingActivity.getIvArrayDotsPager().get(position).setImageResource(R.drawable.tab_selected);
                // Page numbers in the event are one-based: position 0 logs screen1, position 4
                // logs screen5.
                AnalyticsTracker.Companion.logOnboardingTutorial("screen" + (position + 1));
                break;
            case 1:
                final FavouriteBaseFragment favourite = (FavouriteBaseFragment) host;
                NavigationDrawerActivity drawerAction = (NavigationDrawerActivity) favourite.getActivity();
                // getActivity is null once the fragment is detached, so the tab-change hook is
                // skipped then.
                if (drawerAction != null) {
                    drawerAction.onTabChanged();
                }
                // The favourite tab opens even when no activity is attached.
                favourite.openFavouriteTab(position);
                break;
            case 2:
                final SiteDashboardBaseFragment dashboard = (SiteDashboardBaseFragment) host;
                // With the feed off the reported index shifts up by one, so page 0 is tracked as
                // 1.
                if (AppPreferences.isFeedOn()) {
                    dashboard.trackTabSelected(position);
                } else {
                    dashboard.trackTabSelected(position+1);
                }
                // A null adapter yields the text null here, which matches none of the titles below
                // and so reports an empty section.
                String sectionTitle = String.valueOf(dashboard.pagerAdapter != null ? dashboard.pagerAdapter.getPageTitle(position) : null);
                // Titles are compared to localized resource strings ignoring case and the first
                // match wins; a title equal to R.string.sitedetail_pages in any case reports
                // site_pages, and an unmatched title reports an empty string.
                dashboard.trackSectionVisited(AnalyticsEvent.siteSectionVisited,
                        dashboard.siteTitle,
                        StringsKt.equals(sectionTitle, dashboard.getResources().getString(R.string.sitedetail_dashboard), true) ? "site_dashboard"
                                : StringsKt.equals(sectionTitle, dashboard.getResources().getString(R.string.sitedetail_about), true) ? "site_about"
                                : StringsKt.equals(sectionTitle, dashboard.getResources().getString(R.string.sitedetail_pages), true) ? "site_pages"
                                : StringsKt.equals(sectionTitle, dashboard.getResources().getString(R.string.sitedetail_events), true) ? "site_events"
                                : StringsKt.equals(sectionTitle, dashboard.getResources().getString(R.string.sitedetail_albums), true) ? "site_albums"
                                : StringsKt.equals(sectionTitle, dashboard.getResources().getString(R.string.common_files), true) ? "site_files"
                                : StringsKt.equals(sectionTitle, dashboard.getResources().getString(R.string.navigation_questions), true) ? "questions"
                                : "");
                // Same detached-activity check as case 1, made after both tracking calls.
                NavigationDrawerActivity sitesDashboardDrawer = (NavigationDrawerActivity) dashboard.getActivity();
                if (sitesDashboardDrawer != null) {
                    sitesDashboardDrawer.onTabChanged();
                }
                // Each param stays null when its view is null, and the width writes for it below
                // are then skipped.
                ViewGroup.LayoutParams mainLayoutParam = null;
                ViewGroup.LayoutParams viewPagerParam = null;

                if (dashboard.mainLayout != null)
                    mainLayoutParam = dashboard.mainLayout.getLayoutParams();
                if (dashboard.viewPager != null)
                    viewPagerParam = dashboard.viewPager.getLayoutParams();

                // A HomeNewFragment page always fills the width, even on tablets; other pages are
                // capped only on tablet devices.
                if (dashboard.pagerAdapter != null && dashboard.pagerAdapter.fragments.get(position) instanceof HomeNewFragment) {
                    if (mainLayoutParam != null) {
                        mainLayoutParam.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    }
                    if (viewPagerParam != null) {
                        viewPagerParam.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    }
                } else if (AppUtils.isTabletDevice()) {
                    if (mainLayoutParam != null) {
                        // getDimension returns pixels as a float and the cast truncates, so 600.7
                        // becomes 600; the same width goes to both views.
                        mainLayoutParam.width = (int) dashboard.getResources().getDimension(R.dimen.tab_max_width);
                    }
                    if (viewPagerParam != null) {
                        viewPagerParam.width = (int) dashboard.getResources().getDimension(R.dimen.tab_max_width);
                    }
                } else {
                    if (mainLayoutParam != null) {
                        mainLayoutParam.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    }
                    if (viewPagerParam != null) {
                        viewPagerParam.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    }
                }
                break;
            default:
                final com.oblalin.aurora.zeus.favourites.FavouriteBaseFragment zeus = (com.oblalin.aurora.zeus.favourites.FavouriteBaseFragment) host;
                com.oblalin.aurora.zeus.navigation_drawer.A_Home.NavigationDrawerActivity zeusDrawer = (com.oblalin.aurora.zeus.navigation_drawer.A_Home.NavigationDrawerActivity) zeus.getActivity();
                // Switching tabs drops the keyboard of the tab left behind, as the drawer's
                // onTabChanged does on the other variant.
                if (zeusDrawer != null && zeusDrawer.getCurrentFocus() != null) {
                    ((android.view.inputmethod.InputMethodManager) zeusDrawer.getSystemService(android.content.Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(zeusDrawer.getCurrentFocus().getWindowToken(), 0);
                }
                // Runs after the keyboard step, whether or not the activity is attached.
                zeus.selectFavouriteTab(position);
        }
    }

}
