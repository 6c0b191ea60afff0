/*
 * Reacts when the user moves to another page of a site dashboard's ViewPager. It opens the
 * matching tab screen on the fragment, then sends a section-visited analytics event whose section
 * key comes from the selected page's title, then hides the soft keyboard. The fragment passed in
 * is the only state held, and every step runs through it or its activity.
 */
package app.sites.listeners;

import androidx.viewpager.widget.ViewPager;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.NavigationDrawerActivity;
import com.oblalin.aurora.zeus.navigation_drawer.sites.sites_dashBoard.SiteDashboardBaseFragment;

import analytics2.AnalyticsEvent;
import app.net.AppPreferences;

public final class SitePageChangeListener implements ViewPager.OnPageChangeListener {

    public final SiteDashboardBaseFragment fragment;

    public SitePageChangeListener(SiteDashboardBaseFragment siteDashboardBaseFragment) {
        this.fragment = siteDashboardBaseFragment;
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public final void onPageSelected(int i) {
        // When the feed is off, tab screens are indexed one above the page position
        if (AppPreferences.isFeedOn())
        {
            SiteDashboardBaseFragment siteDashboardBaseFragment_ = fragment;
            String tag = SiteDashboardBaseFragment.TAG;
            siteDashboardBaseFragment_.openTabScreen(i);
        }
        else
        {
            SiteDashboardBaseFragment siteDashboardBaseFragment_ = this.fragment;
            String tag = SiteDashboardBaseFragment.TAG;
            // With the feed off, page 0 opens tab screen 1, page 1 opens tab screen 2, and so on.
            siteDashboardBaseFragment_.openTabScreen(i+1);
        }

        AnalyticsEvent analyticsEvent = AnalyticsEvent.siteSectionVisited;
        String screenName = SiteDashboardBaseFragment.siteTitle;
        // The title is read at the raw position i, not the shifted index, and each comparison
        // below is case-insensitive against the current locale's resource strings.
        String pageTitle = this.fragment.getViewPagerAdapter().getPageTitle(i).toString();
        // Stays empty when the title matches none of the six strings, and the event is still sent
        // with that empty section.
        String sectionName = "";
        if (pageTitle.equalsIgnoreCase(this.fragment.getResources().getString(R.string.sitedetail_dashboard)))
        {
            sectionName = "site_dashboard";
        }
        else if (pageTitle.equalsIgnoreCase(this.fragment.getResources().getString(R.string.sitedetail_about)))
        {
            sectionName = "site_about";
        }
        else if (pageTitle.equalsIgnoreCase(this.fragment.getResources().getString(R.string.sitedetail_pages)))
        {
            sectionName = "site_pages";
        }
       else if (pageTitle.equalsIgnoreCase(this.fragment.getResources().getString(R.string.sitedetail_events)))
        {
            sectionName = "site_events";
        }
        else if (pageTitle.equalsIgnoreCase(this.fragment.getResources().getString(R.string.sitedetail_albums)))
        {
            sectionName = "site_albums";
        }
        else if (pageTitle.equalsIgnoreCase(this.fragment.getResources().getString(R.string.common_files)))
        {
            sectionName = "site_files";
        }
        this.fragment.trackSectionVisited(analyticsEvent, screenName, sectionName);
        // A page swipe drops the keyboard of the page left behind (the drawer's child-page
        // change on the other variant).
        NavigationDrawerActivity drawer = (NavigationDrawerActivity) this.fragment.getActivity();
        // The keyboard is hidden only when some view holds focus, because that view's window token
        // is needed for the call.
        if (drawer.getCurrentFocus() != null) {
            ((android.view.inputmethod.InputMethodManager) drawer.getSystemService(android.content.Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(drawer.getCurrentFocus().getWindowToken(), 0);
        }
    }
}
