/*
 * Hosts the events screen as a fragment. onCreateView inflates the layout, builds a three-segment
 * tab bar (this week, this month, later) over a ViewPager holding three Events_Listing_Fragment
 * pages, and starts on tab 0. Tab clicks and page swipes go to TabClickListener and
 * TabPageChangeListener, both given this fragment. selectTab restyles all three tabs from six
 * prebuilt GradientDrawables, moves the pager and reports the tab through trackTab. showError
 * replaces the content with an error panel for 403 or 404, onHiddenChanged restores the toolbar
 * title from that panel, and onDestroyView drops the views, adapter and drawables.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.Events;

import util.AppUtils;
import app.util.EventPeriod;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import app.analytics.AnalyticsTracker;
import app.analytics.EventFilter;
import app.core.state.AppPreferences;

import com.google.android.material.appbar.AppBarLayout;
import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.Home_BaseActivity;
import com.oblalin.aurora.sfcore.utils.BaseFragment;
import com.oblalin.aurora.sfcore.views.ViewPagerAdapter;

import eventlisting.TabClickListener;
import eventlisting.TabPageChangeListener;

import java.lang.ref.WeakReference;

import fonts.FontCache;

public class Events_Activity extends BaseFragment {
    public FragmentActivity parentActivity;
    public ViewPagerAdapter pagerAdapter;
    public TextView thisWeekTab, thisMonthTab, laterTab;
    public RelativeLayout noDataLayout;
    public TextView noResultsTitle, noResultsText;
    /**
     * Left, middle and right segment backgrounds, each in two forms: a selected form filled with
     * the brand color and an unselected form with only a brand-colored outline.
     */
    public GradientDrawable leftSelectedBackground, rightSelectedBackground, leftBackground, middleSelectedBackground, middleTabBackground, rightBackground;
    public ViewPager viewPager;
    public LinearLayout contentLayout;
    /**
     * Weak reference to the inflated root view; onCreateView returns that root to the framework.
     */
    public WeakReference<View> viewRef;
    public AppBarLayout appBar;

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Kept so that onDestroy can reach the host's drawerView; onDestroyView sets it to null.
        parentActivity = getActivity();
        viewRef = new WeakReference<>(inflater.inflate(R.layout.sf_activity_calendar, container, false));
        String title = getResources().getString(R.string.sitedetail_events);
        AnalyticsTracker.getInstance().trackScreen("eventlisting");
        getActivity().setTitle(title);
        Typeface typefaceRegular = FontCache.getInstance(getContext()).getTypeface("Roboto-Regular.ttf");

        Typeface typefaceBold = FontCache.getInstance(getContext()).getTypeface("Roboto-Medium.ttf");
        noDataLayout = viewRef.get().findViewById(R.id.rLayoutNodataAvailable);
        contentLayout= viewRef.get().findViewById(R.id.rLayoutComplete);
        noResultsText=viewRef.get().findViewById(R.id.noresultstextviewText);
        noResultsTitle=viewRef.get().findViewById(R.id.noresultstextview);
        appBar = viewRef.get().findViewById(R.id.appBarLayout);
        // The error panel starts hidden; only showError makes it visible.
        noDataLayout.setVisibility(View.GONE);
        noResultsText.setVisibility(View.GONE);
        viewPager = viewRef.get().findViewById(R.id.viewpager);
        // With three pages, a limit of 3 keeps every page alive whichever tab is shown, so
        // switching tabs does not rebuild the listings.
        viewPager.setOffscreenPageLimit(3);

        thisWeekTab = viewRef.get().findViewById(R.id.thiswe);
        thisMonthTab = viewRef.get().findViewById(R.id.thismonth);
        laterTab = viewRef.get().findViewById(R.id.later);

        leftSelectedBackground = new GradientDrawable();
        leftSelectedBackground.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        // Every segment gets the same brand stroke of AppUtils.densityScaleInt(1), so unselected
        // segments still show an outline.
        leftSelectedBackground.setStroke(AppUtils.densityScaleInt(1), AppPreferences.getBrandColorInt());
        leftSelectedBackground.setShape(GradientDrawable.RECTANGLE);
        leftSelectedBackground.setColor(AppPreferences.getBrandColorInt());
        // Radii come as four x,y pairs for top-left, top-right, bottom-right and bottom-left, so
        // {8,8,0,0,0,0,8,8} rounds only the left corners. The right drawables use the mirror
        // image, and the middle ones set no radii and stay square.
        leftSelectedBackground.setCornerRadii(new float[]{8, 8, 0, 0, 0, 0, 8, 8});

        // Unselected forms skip setColor, so only the stroke is drawn and the brand-colored text
        // shows against the background.
        leftBackground = new GradientDrawable();
        leftBackground.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        leftBackground.setStroke(AppUtils.densityScaleInt(1), AppPreferences.getBrandColorInt());
        leftBackground.setShape(GradientDrawable.RECTANGLE);
        leftBackground.setCornerRadii(new float[]{8, 8, 0, 0, 0, 0, 8, 8});

        middleSelectedBackground = new GradientDrawable();
        middleSelectedBackground.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        middleSelectedBackground.setStroke(AppUtils.densityScaleInt(1), AppPreferences.getBrandColorInt());
        middleSelectedBackground.setColor(AppPreferences.getBrandColorInt());
        middleSelectedBackground.setShape(GradientDrawable.RECTANGLE);

        middleTabBackground = new GradientDrawable();
        middleTabBackground.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        middleTabBackground.setStroke(AppUtils.densityScaleInt(1), AppPreferences.getBrandColorInt());
        middleTabBackground.setShape(GradientDrawable.RECTANGLE);

        rightSelectedBackground = new GradientDrawable();
        rightSelectedBackground.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        rightSelectedBackground.setStroke(AppUtils.densityScaleInt(1), AppPreferences.getBrandColorInt());
        rightSelectedBackground.setShape(GradientDrawable.RECTANGLE);
        rightSelectedBackground.setColor(AppPreferences.getBrandColorInt());
        rightSelectedBackground.setCornerRadii(new float[]{0, 0, 8, 8, 8, 8, 0, 0});

        rightBackground = new GradientDrawable();
        rightBackground.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        rightBackground.setStroke(AppUtils.densityScaleInt(1), AppPreferences.getBrandColorInt());
        rightBackground.setShape(GradientDrawable.RECTANGLE);
        rightBackground.setCornerRadii(new float[]{0, 0, 8, 8, 8, 8, 0, 0});

        // The initial styling matches selectTab case 0, except that the typefaces keep the layout
        // default until a tab is selected.
        thisWeekTab.setBackground(leftSelectedBackground);
        thisMonthTab.setBackground(middleTabBackground);
        laterTab.setBackground(rightBackground);

        //text color
        thisWeekTab.setTextColor(Color.WHITE);
        thisMonthTab.setTextColor(AppPreferences.getBrandColorInt());
        laterTab.setTextColor(AppPreferences.getBrandColorInt());

        // The indexes 0 to 2 given to TabClickListener must match the order in which the pages are
        // added below.
        thisWeekTab.setOnClickListener(new TabClickListener(this,0));
        thisMonthTab.setOnClickListener(new TabClickListener(this,1));
        laterTab.setOnClickListener(new TabClickListener(this,2));
        thisWeekTab.setSelected(true);
        thisMonthTab.setSelected(false);
        laterTab.setSelected(false);


        viewPager.addOnPageChangeListener(new TabPageChangeListener(this));
        // Using the child fragment manager ties the page fragments to this fragment's lifecycle.
        pagerAdapter = new ViewPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // clear empties the adapter first, the three pages are added in order 0, 1, 2, and
        // notifyDataSetChanged then tells the already-attached pager about them.
        pagerAdapter.clear();
        pagerAdapter.addFragment(new Events_Listing_Fragment(EventPeriod.THISWEEK), getResources().getString(R.string.events_this_week));
        pagerAdapter.addFragment(new Events_Listing_Fragment(EventPeriod.NEXTWEEK), getResources().getString(R.string.events_this_month));
        pagerAdapter.addFragment(new Events_Listing_Fragment(EventPeriod.LATER), getResources().getString(R.string.events_later));
        pagerAdapter.notifyDataSetChanged();
        // The coordinator layout is made visible only after the pager has its pages.
        viewRef.get().findViewById(R.id.coordiantor).setVisibility(View.VISIBLE);
        // Tab 0 starts selected, so it is reported here; later changes are reported by selectTab.
        trackTab(0);
        // The toolbar is refreshed only when the host is a Home_BaseActivity; other hosts skip
        // this step.
        if (getActivity() instanceof Home_BaseActivity)
            ((Home_BaseActivity) getActivity()).refreshToolbar();
        return viewRef.get();
    }


    @Override
    public final void onDestroyView() {
        // Releases view, adapter and drawable references so this fragment does not hold the
        // destroyed view tree. After this, the tabs and pager are null, so selectTab must not be
        // called.
        AppPreferences.currentContext = null;
        parentActivity = null;
        if (viewRef != null) {
            viewRef.get().removeCallbacks(null);
            viewRef = null;
        }
        if (viewPager != null) {
            // The page views are removed and the adapter detached before the pager field is
            // cleared.
            viewPager.removeAllViews();
            viewPager.setAdapter(null);
            viewPager = null;
        }
        AppPreferences.currentContext = null;
        parentActivity = null;
        if (viewRef != null) {
            viewRef = null;
        }

        if (pagerAdapter != null) {
            pagerAdapter.notifyDataSetChanged();
            pagerAdapter = null;
        }


        if (middleTabBackground != null) {
            middleTabBackground.clearColorFilter();
            middleTabBackground = null;
        }

        if (leftSelectedBackground != null) {
            leftSelectedBackground.clearColorFilter();
            leftSelectedBackground = null;
        }

        if (leftBackground != null) {
            leftBackground.clearColorFilter();
            leftBackground = null;
        }
        if (middleSelectedBackground != null) {
            middleSelectedBackground.clearColorFilter();
            middleSelectedBackground = null;
        }

        // Backgrounds are removed from the tabs before their fields are cleared, so the views drop
        // their drawable references.
        if (laterTab != null) {
            laterTab.setBackground(null);
            laterTab = null;
        }

        if (thisMonthTab != null) {
            thisMonthTab.setBackground(null);
            thisMonthTab = null;
        }

        if (thisWeekTab != null) {
            thisWeekTab.setBackground(null);
            thisWeekTab = null;
        }
        super.onDestroyView();
    }

    /**
     * Static helper for the tab listeners. For index i, that tab becomes bold, white on its filled
     * drawable and selected, while the other two become regular, brand-colored on outline
     * drawables and unselected; the pager then smooth-scrolls to page i. For example, i = 1 gives
     * thisMonthTab middleSelectedBackground and the left and right tabs their outline forms.
     * Indexes outside 0 to 2 change no styling.
     */
    public static void selectTab(Events_Activity eventsActivity, int i) {
        // Reporting happens before the switch, so every call is tracked, even one that reselects
        // the current tab.
        eventsActivity.trackTab(i);
        Typeface typefaceRegular = FontCache.getInstance(eventsActivity.getContext()).getTypeface("Roboto-Regular.ttf");
        Typeface typefaceBold = FontCache.getInstance(eventsActivity.getContext()).getTypeface("Roboto-Medium.ttf");

        switch (i) {
            case 0:
                eventsActivity.thisWeekTab.setTypeface(typefaceBold);
                eventsActivity.thisMonthTab.setTypeface(typefaceRegular);
                eventsActivity.laterTab.setTypeface(typefaceRegular);
                eventsActivity.thisWeekTab.setBackground(eventsActivity.leftSelectedBackground);
                eventsActivity.thisMonthTab.setBackground(eventsActivity.middleTabBackground);
                eventsActivity.laterTab.setBackground(eventsActivity.rightBackground);
                eventsActivity.thisWeekTab.setTextColor(Color.WHITE);
                eventsActivity.thisMonthTab.setTextColor(AppPreferences.getBrandColorInt());
                eventsActivity.laterTab.setTextColor(AppPreferences.getBrandColorInt());
                eventsActivity.thisWeekTab.setSelected(true);
                eventsActivity.thisMonthTab.setSelected(false);
                eventsActivity.laterTab.setSelected(false);
                eventsActivity.viewPager.setCurrentItem(0, true);
                break;
            case 1:
                eventsActivity.thisWeekTab.setTypeface(typefaceRegular);
                eventsActivity.thisMonthTab.setTypeface(typefaceBold);
                eventsActivity.laterTab.setTypeface(typefaceRegular);
                eventsActivity.thisWeekTab.setBackground(eventsActivity.leftBackground);
                eventsActivity.thisMonthTab.setBackground(eventsActivity.middleSelectedBackground);
                eventsActivity.laterTab.setBackground(eventsActivity.rightBackground);
                eventsActivity.thisWeekTab.setTextColor(AppPreferences.getBrandColorInt());
                eventsActivity.thisMonthTab.setTextColor(Color.WHITE);
                eventsActivity.laterTab.setTextColor(AppPreferences.getBrandColorInt());
                eventsActivity.thisWeekTab.setSelected(false);
                eventsActivity.thisMonthTab.setSelected(true);
                eventsActivity.laterTab.setSelected(false);
                eventsActivity.viewPager.setCurrentItem(1, true);
                break;
            case 2:
                eventsActivity.thisWeekTab.setTypeface(typefaceRegular);
                eventsActivity.thisMonthTab.setTypeface(typefaceRegular);
                eventsActivity.laterTab.setTypeface(typefaceBold);
                eventsActivity.thisWeekTab.setBackground(eventsActivity.leftBackground);
                eventsActivity.thisMonthTab.setBackground(eventsActivity.middleTabBackground);
                eventsActivity.laterTab.setBackground(eventsActivity.rightSelectedBackground);
                eventsActivity.thisWeekTab.setTextColor(AppPreferences.getBrandColorInt());
                eventsActivity.thisMonthTab.setTextColor(AppPreferences.getBrandColorInt());
                eventsActivity.laterTab.setTextColor(Color.WHITE);
                eventsActivity.thisWeekTab.setSelected(false);
                eventsActivity.thisMonthTab.setSelected(false);
                eventsActivity.laterTab.setSelected(true);
                eventsActivity.viewPager.setCurrentItem(2, true);
                break;
        }

    }


    @Override
    public final void onDestroy() {
        // Hides the host's drawerView only while parentActivity is still set; the cast requires
        // the host to be a Home_BaseActivity.
        if (parentActivity != null) {
            View drawerView = ((Home_BaseActivity) parentActivity).drawerView;
            if (drawerView != null) {
                drawerView.setVisibility(View.GONE);
            }
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void onResume() {
        super.onResume();
        refreshHostActivity(false);
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        // When the fragment is shown again, the toolbar title is restored. If the error panel is
        // visible, the title is noResultsTitle's text, which showError set even though that view
        // is hidden; for example, after a 404 it is the error_404 string, not "404". Otherwise it
        // is the events title.
        if (!hidden) {
            if(noDataLayout.getVisibility() == View.VISIBLE) {
                ((Home_BaseActivity) getActivity()).setToolbarTitle(noResultsTitle.getText().toString());
            } else {
                ((Home_BaseActivity) getActivity()).setToolbarTitle(getResources().getString(R.string.sitedetail_events));
            }
            super.onHiddenChanged(hidden);

        }
    }
    /**
     * Only 404 and 403 are handled; any other code changes nothing. Both hide the app bar and
     * content, show the error panel with the not-found message and set the toolbar title to the
     * bare code. The matching error string goes into noResultsTitle, which is hidden here but read
     * back by onHiddenChanged.
     */
    public final void showError(int errorcode)
    {

        if(errorcode == 404)
        {
            appBar.setVisibility(View.GONE);
            contentLayout.setVisibility(View.GONE);
            ((Home_BaseActivity) getActivity()).setToolbarTitle("404");
            noDataLayout.setVisibility(View.VISIBLE);
            noResultsTitle.setText(getResources().getString(R.string.error_404));
            noResultsTitle.setVisibility(View.GONE);
            noResultsText.setVisibility(View.VISIBLE);
            noResultsText.setText(getResources().getString(R.string.error_content_detail_not_found));
        }
        else if(errorcode == 403)
        {
            appBar.setVisibility(View.GONE);
            contentLayout.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
            ((Home_BaseActivity) getActivity()).setToolbarTitle("403");

            noResultsTitle.setText(getResources().getString(R.string.error_403));
            noResultsTitle.setVisibility(View.GONE);
            noResultsText.setVisibility(View.VISIBLE);
            noResultsText.setText(getResources().getString(R.string.error_content_detail_not_found));
        }

    }
    /**
     * Maps pager positions 0, 1 and 2 to the this-week, this-month and later EventFilter screen
     * names; other positions send nothing.
     */
    public final void trackTab(int pos) {
        switch (pos) {
            case 0:
                AnalyticsTracker.getInstance().trackScreen(getActivity(), EventFilter.Event_ThisWeek.toString(), null);
                break;
            case 1:
                AnalyticsTracker.getInstance().trackScreen(getActivity(), EventFilter.Event_ThisMonth.toString(), null);
                break;
            case 2:
                AnalyticsTracker.getInstance().trackScreen(getActivity(), EventFilter.Event_Later.toString(), null);
                break;
        }

    }
}
