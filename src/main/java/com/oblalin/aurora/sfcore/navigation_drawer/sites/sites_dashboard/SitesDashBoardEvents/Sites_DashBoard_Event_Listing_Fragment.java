/*
 * Lists a site's upcoming events grouped by date, with a shimmer skeleton while loading and
 * pull-to-refresh. onCreateView builds the views, an EventDateViewModel and an EventsAdapter over
 * groupedEvents, and calls loadEvents. It then observes the view model's event details and grouped
 * items through DashboardObserver and subscribes to SessionEventBus. loadEvents posts a hand-built
 * JSON body whose period depends on which EventPeriod constant is null, and a SpecialCallback
 * handles the response. groupEventsByDate either hands grouping to the view model or builds groups
 * locally with uniqueDates and addDateGroup.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.SitesDashBoardEvents;

import androidx.lifecycle.ViewModelProvider;
import util.AppUtils;
import app.util.EventPeriod;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.BaseActivity;
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.SiteDashboardBaseFragment;
import com.oblalin.aurora.sfcore.utils.BaseFragment;
import com.oblalin.aurora.sfcore.views.CustomRecyclerView;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.WeakHashMap;

import base.AppContext;

import app.home2.ViewUtils;

import eventlisting.EventsAdapter;

import app.dates.EventDateViewModel;

import callbacks.SpecialCallback;

import app.analytics.AnalyticsTracker;
import app.analytics.SiteEventFilter;

import app.core.state.AppPreferences;

import app.events6.Event;

import app.core.LocaleHelper;

import bus.SessionEventBus;

import app.listing4.ErrorHandler;

import sites.dashboard.events.DashboardObserver;
import sites.dashboard.events.DashboardRefreshListener;

public class Sites_DashBoard_Event_Listing_Fragment extends BaseFragment implements AppBarLayout.OnOffsetChangedListener {

    public ShimmerFrameLayout skeletonLayout;
    public CustomRecyclerView recyclerView;
    public EventsAdapter adapter;
    public PullRefreshLayout swipeRefresh = null;
    public ArrayList eventList = new ArrayList();
    /**
     * Holds one list of events per date. The adapter gets this same reference, so adding or
     * clearing here followed by notifyDataSetChanged changes what it shows.
     */
    public ArrayList groupedEvents = new ArrayList();
    public EventDateViewModel viewModel;
    public FragmentActivity activity;
    public RelativeLayout noDataLayout;
    public ImageView refreshImage;
    public String siteId;
    /**
     * Insertion-ordered set of formatted start dates, used only when groupEventsByDate groups
     * locally.
     */
    public LinkedHashSet uniqueDates;
    public TextView noResultsText, noResultsHeader;
    public WeakReference<View> viewRef;

    /**
     * Disposed in onDestroyView; it is created again on each onCreateView.
     */
    public Disposable subscription;

    /**
     * Starts true and loadEvents sets it false when a request is sent.
     */
    public boolean isLoading = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewRef = new WeakReference<>(inflater.inflate(R.layout.sf_fragment_common_listing_categories, null));
        recyclerView = viewRef.get().findViewById(R.id.recycler_view);
        skeletonLayout = viewRef.get().findViewById(R.id.skeletonLayout);
        noResultsText = viewRef.get().findViewById(R.id.noresultstextviewText);
        noResultsHeader = viewRef.get().findViewById(R.id.noresultstextview);
        noDataLayout = viewRef.get().findViewById(R.id.rLayoutNodataAvailable);
        noDataLayout.setVisibility(View.GONE);
        refreshImage = viewRef.get().findViewById(R.id.imageViewRefresh);
        // Read from a static field of SiteDashboardBaseFragment, so that field must be set before
        // this view is created.
        siteId = SiteDashboardBaseFragment.contentId;

        // Scoped to the fragment rather than its view, so the model outlives view recreation while
        // its observers are tied to getViewLifecycleOwner.
        viewModel = new ViewModelProvider(this).get(EventDateViewModel.class);

        // use this setting to improve performance if you know that changes in content do not change the layout size of the RecyclerView
        recyclerView.setHasFixedSize(true);

        // use a linear layout manager
        boolean isEnableX = AppContext.isTablet;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        swipeRefresh = viewRef.get().findViewById(R.id.activity_main_swipe_refresh_layout);

        RelativeLayout relativeLayout = viewRef.get().findViewById(R.id.relativelayout);

        uniqueDates = new LinkedHashSet();

        // onDestroyView sets groupedEvents to null, so a recreated view needs a new list before
        // building the adapter.
        if (groupedEvents == null) {
            groupedEvents = new ArrayList();
        }
        // The adapter receives this fragment, the view model and the shared groupedEvents list.
        adapter = new EventsAdapter(this, viewModel, groupedEvents, activity, recyclerView, siteId, null);
        recyclerView.getRecycledViewPool().clear();
        recyclerView.setAdapter(adapter);

        loadEvents(true);

        // The second DashboardObserver argument tells the two observers apart: 0 for event details
        // and 1 for grouped items.
        viewModel.getEventDetails().observe(getViewLifecycleOwner(), new DashboardObserver(this, 0));
        viewModel.getGroupedItems().observe(getViewLifecycleOwner(), new DashboardObserver(this, 1));
        swipeRefresh.setOnRefreshListener(new DashboardRefreshListener(this));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if(swipeRefresh != null) {
                    // Enables pull-to-refresh only when the list cannot scroll further up, that
                    // is, when it is at its top.
                    swipeRefresh.setEnabled(!recyclerView.canScrollVertically(-1));
                }
            }
        });

        // Casts the bus subject to PublishSubject; the Disposable is kept so onDestroyView can end
        // the subscription.
        subscription = ((PublishSubject) SessionEventBus.getInstance().subject).subscribe(new ErrorHandler(this, 8));

        return viewRef.get();
    }

    @Override
    public void onDestroy() {

        if (uniqueDates != null) {
            uniqueDates.clear();
            uniqueDates = null;
        }

        activity = null;
        if (swipeRefresh != null) {
            swipeRefresh.refreshListener = null;
            swipeRefresh.removeAllViews();
            swipeRefresh = null;
        }

        if (eventList != null) {
            eventList.clear();
            eventList = null;
        }

        if (groupedEvents != null) {
            groupedEvents.clear();
            groupedEvents = null;
        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
            adapter = null;
        }

        if (recyclerView != null) {
            recyclerView.setItemAnimator(null);
            recyclerView.setLayoutManager(null);
            recyclerView.removeAllViews();
            recyclerView.setAdapter(null);
            recyclerView = null;
        }

        if (noDataLayout != null) {
            noDataLayout.removeAllViews();
            noDataLayout = null;
        }

        AppPreferences.currentContext = null;

        if (refreshImage != null) {
            refreshImage.clearColorFilter();
            refreshImage.setOnClickListener(null);
            refreshImage.setImageDrawable(null);
            refreshImage = null;
        }

        noResultsText = null;
        noResultsHeader = null;

        if (viewRef != null) {
            viewRef.get().removeCallbacks(null);
            viewRef = null;
        }

        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        activity = null;
        if (swipeRefresh != null) {
            swipeRefresh.clearAnimation();
            swipeRefresh.removeAllViews();
            swipeRefresh.refreshListener = null;
            swipeRefresh = null;
        }

        if (eventList != null) {
            eventList.clear();
            eventList = null;
        }

        if (groupedEvents != null) {
            groupedEvents.clear();
            groupedEvents = null;
        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
            adapter = null;
        }

        if (recyclerView != null) {
            recyclerView.getRecycledViewPool().clear();
            recyclerView.setItemAnimator(null);
            recyclerView.setLayoutManager(null);
            recyclerView.removeAllViews();
            recyclerView.setAdapter(null);
            recyclerView = null;
        }

        if (viewRef != null) {
            viewRef.get().removeCallbacks(null);
            viewRef = null;
        }

        if (noDataLayout != null) {
            noDataLayout.removeAllViews();
            noDataLayout = null;
        }

        if (refreshImage != null) {
            refreshImage.clearColorFilter();
            refreshImage.setImageDrawable(null);
            refreshImage = null;
        }

        AppPreferences.currentContext = null;

        noResultsText = null;
        noResultsHeader = null;

        // Not null-checked; onCreateView always sets subscription before the view can be
        // destroyed.
        subscription.dispose();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null) {
            // Gives the adapter the current activity on each resume, because onDestroyView sets
            // the fragment's activity field to null.
            adapter.context = getActivity();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The analytics screen depends on which EventPeriod constant is null; if neither is null,
        // nothing is tracked.
        if (isVisibleToUser) {
            if (EventPeriod.NEXTWEEK == null) {
                AnalyticsTracker.getInstance().trackScreen(getActivity(), SiteEventFilter.SiteEvent_ThisMonth.toString(), null);
            } else if (EventPeriod.LATER == null) {
                AnalyticsTracker.getInstance().trackScreen(getActivity(), SiteEventFilter.SiteEvent_Later.toString(), null);
            }
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Adds the events whose group date matches the given date to groupedEvents as one group
     * and refreshes the adapter.
     */
    public void addDateGroup(String date, ArrayList<Event> events) {
        // Returns without change once onDestroyView has cleared groupedEvents.
        if (groupedEvents == null) {
            return;
        }
        ArrayList<Event> eventsGroupedByDate = new ArrayList<>();
        for (Event event : events) {
            // Skips null events and matches each event's formatted group date case-insensitively.
            // For example, three distinct dates give three calls and three groups in first-seen
            // order.
            if (event != null && AppUtils.formatEventDate(event.getGroupDate()).equalsIgnoreCase(date)) {
                eventsGroupedByDate.add(event);
            }
        }
        groupedEvents.add(eventsGroupedByDate);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            // Runs only when an adapter is attached, after it has been notified.
            adapter.t();
        }
    }

    /**
     * Requests the site's upcoming events for the selected period.
     */
    public void loadEvents(boolean isShow) {
        // The skeleton is shown only when asked for and only while the fragment is attached.
        if (isShow && skeletonLayout != null && isAdded()) {
            skeletonLayout.setVisibility(View.VISIBLE);
            skeletonLayout.startShimmer();
        }

        isLoading = false;


        WeakHashMap<String, String> params = new WeakHashMap<>();
        String filter = "future";
        String peopleId = "";
        // The quoted form built by ViewUtils.appendStringChar goes into the body without extra
        // quotes and is passed to the callback. It shadows the field, whose unquoted value goes
        // into params.
        String siteId = ViewUtils.appendStringChar(new StringBuilder("\""), this.siteId, '\"');
        String term = "";
        String period = "";
        // The first null EventPeriod constant picks the period. Each value carries its own quotes
        // because the body inserts period unquoted.
        if (EventPeriod.THISWEEK == null) {
            period = "\"this_week\"";
        } else if (EventPeriod.NEXTWEEK == null) {
            period = "\"this_month\"";
        } else if (EventPeriod.LATER == null) {
            period = "\"after_this_month\"";
        }

        params.put("siteId", this.siteId);

        int size = AppPreferences.getListingCount();

        // With a listing count of 20 and the this-week period, the body reads
        // {"filter":"future","peopleId":"","siteId":"<id>","period":"this_week","term":"","size":20}.
        String body = "{\"filter\":\"" + filter + "\",\"peopleId\":\"" + peopleId + "\",\"siteId\":" + siteId + ",\"period\":" + period + ",\"term\":\"" + term + "\",\"size\":" + size + "}";
        ((BaseActivity) getActivity()).restInterface
                .getEvents_Site_SiteDashboard(params, body)
                .enqueue(new SpecialCallback(7, this, siteId));

    }

    /**
     * Groups the events by date, through the view model when a user time zone is set,
     * otherwise by their start dates.
     */
    public void groupEventsByDate(ArrayList<Event> dataList) {
        // When a user time zone name is set, grouping is left to the view model, which publishes
        // its result on getGroupedItems; onCreateView observes that.
        if (AppUtils.isValidText(AppPreferences.getUserTimezoneName())) {
            viewModel.setGroupDates(dataList, utils.AppUtils.getLocaleFor(getContext()), AppPreferences.getCurrentUserTimeZone());
        } else {

            // Both collections are cleared first so that repeated loads do not add duplicate
            // groups.
            uniqueDates.clear();
            if (groupedEvents != null) {
                groupedEvents.clear();
            }
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i) != null) {
                    // uniqueDates is insertion-ordered and cleared on each load, so groups
                    // follow first-seen order.
                    uniqueDates.add(AppUtils.formatEventDate(dataList.get(i).getStartsAt()));
                }
            }
            Iterator<String> iterator = uniqueDates.iterator();
            // Each unique date leads to one addDateGroup call that scans the whole list, so the
            // work is dates times events.
            while (iterator.hasNext()) {
                addDateGroup(iterator.next(), dataList);
            }

        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Refresh is allowed only when the app bar is fully expanded, which is when verticalOffset
        // is 0.
        swipeRefresh.setEnabled((verticalOffset == 0));
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
