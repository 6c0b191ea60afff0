/*
 * Shows the calendar events of one period in a recycler view, with a shimmer skeleton while the
 * first load runs and a no-data panel when the events feature is off. onCreateView inflates the
 * layout and creates the adapter over the shared events list. It then registers two view-model
 * observers, pull-to-refresh, a scroll listener and a subscription to the data URL loader's
 * subject, and calls loadEvents when events are enabled. loadEvents turns the period and stored
 * preferences into a JSON request and enqueues it on the host activity's REST interface, with a
 * callback that receives this fragment. onDestroyView releases what onCreateView set up so the
 * fragment can build a fresh view later.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.Events;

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

import androidx.appcompat.widget.s2_2;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.s_2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.internal.measurement.i3_2;
import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.BaseActivity;
import com.oblalin.aurora.sfcore.utils.BaseFragment;
import com.oblalin.aurora.sfcore.views.CustomRecyclerView;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

import app.core.state.AppPreferences;
import app.dates.EventDateViewModel;
import app.home2.ViewUtils;
import eventlisting.EventsAdapter;
import eventlisting.EventsChangedObserver;
import eventlisting.RefreshListener;
import imageloading.DataUrlModelLoaderFactory;
import app.listing4.ErrorHandler;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.WeakHashMap;

import base.AppContext;

public class Events_Listing_Fragment extends BaseFragment {

    public CustomRecyclerView recyclerView;
    public ShimmerFrameLayout shimmerLayout;
    public EventsAdapter adapter;
    /**
     * Held only weakly, but every lookup in onCreateView runs while the local registerListFragment
     * still holds the view strongly, so get() is not null there.
     */
    public WeakReference rootView;
    public PullRefreshLayout pullRefreshLayout = null;
    /**
     * The same list object is handed to the adapter, so clearing or filling it changes what the
     * adapter shows; it must be non-null whenever onCreateView builds the adapter.
     */
    public ArrayList events = new ArrayList<>();
    public EventDateViewModel viewModel;
    /**
     * Starts true and is set false by the first loadEvents call, whether it came from onCreateView
     * or elsewhere.
     */
    public boolean initialLoad = true;
    public EventPeriod period;
    public RelativeLayout noDataLayout;
    public ImageView refreshImage;
    public LinkedHashSet pendingItems;

    public Disposable subscription;
    public TextView noResultsText;
    public TextView noResultsTitle;
    public FragmentActivity activity;

    public Events_Listing_Fragment() {
    }

    /**
     * Sets the period that loadEvents turns into the request's period key; when the framework
     * recreates the fragment it uses the no-argument constructor, so period is then null.
     */
    public Events_Listing_Fragment(EventPeriod period) {
        this.period = period;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();

        // Inflated with no parent, so the layout params in the XML root are not resolved against a
        // container; the fragment manager attaches the returned view.
        View registerListFragment = inflater.inflate(R.layout.sf_fragment_common_listing_categories, null);
        rootView = new WeakReference<>(registerListFragment);
        recyclerView = ((View) rootView.get()).findViewById(R.id.recycler_view);
        shimmerLayout = ((View) rootView.get()).findViewById(R.id.skeletonLayout);
        recyclerView.setHasFixedSize(true);

        // Scoped to this fragment, so the same instance survives configuration changes and is
        // shared by the adapter and both observers below.
        viewModel = new ViewModelProvider(this).get(EventDateViewModel.class);

        boolean initialized = AppContext.Companion.isReady();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        pullRefreshLayout = ((View) rootView.get()).findViewById(R.id.activity_main_swipe_refresh_layout);
        // Built after the view model exists and before the observers are registered, with an empty
        // string as fifth argument and the period that also drives the request.
        adapter = new EventsAdapter(this, viewModel, events, activity, recyclerView, "", period);
        recyclerView.setAdapter(adapter);

        noResultsText = ((View) rootView.get()).findViewById(R.id.noresultstextviewText);
        noResultsTitle = ((View) rootView.get()).findViewById(R.id.noresultstextview);
        noDataLayout = ((View) rootView.get()).findViewById(R.id.rLayoutNodataAvailable);
        refreshImage = ((View) rootView.get()).findViewById(R.id.imageViewRefresh);
        noDataLayout.setVisibility(View.GONE);
        refreshImage.setVisibility(View.GONE);
        noResultsText.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        refreshImage.setOnClickListener(new s2_2(this, 5));

        pendingItems = new LinkedHashSet();
        // Both observers use the view lifecycle owner, so they are removed when the view is
        // destroyed and registered again on the next onCreateView.
        viewModel.getEventDetails().observe(getViewLifecycleOwner(), new EventsChangedObserver(this, 0));
        viewModel.getGroupedItems().observe(getViewLifecycleOwner(), new EventsChangedObserver(this, 1));

        // With the events feature off no request is made and no shimmer shows: only the no-data
        // panel appears, with the empty-list title and no refresh image.
        if(AppPreferences.isEventOn()) {
            loadEvents(true);
        }else {
            noResultsTitle.setText(getResources().getString(R.string.common_no_list_item));
            refreshImage.setVisibility(View.GONE);
            noResultsText.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
        }

        pullRefreshLayout.setOnRefreshListener(new RefreshListener(this));
        recyclerView.addOnScrollListener(new s_2(this, 4));

        // The disposable is kept so onDestroyView can end this subscription before a recreated
        // view subscribes again.
        subscription = ((PublishSubject) DataUrlModelLoaderFactory.getInstance().subject).subscribe(new ErrorHandler(this, 2));

        return (View) rootView.get();
    }

    @Override
    public final void onDestroyView() {
        // Nulled rather than only cleared; the next onCreateView creates a new set.
        if (pendingItems != null) {
            pendingItems.clear();
            pendingItems = null;
        }
        activity = null;

        if (pullRefreshLayout != null) {
            pullRefreshLayout.removeAllViews();
            pullRefreshLayout.refreshListener = null;
            pullRefreshLayout = null;
        }

        // A fresh list, not null: the adapter of a recreated view is built on it.
        if (events != null) {
            events.clear();
            events = new ArrayList<>();
        }

        // The adapter still holds the list cleared above, not the fresh one, so this notification
        // shows it empty before the reference is dropped.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            adapter = null;
        }

        if (recyclerView != null) {

            // Empties the view pool and detaches the animator, layout manager and adapter set in
            // onCreateView before the field is dropped.
            recyclerView.getRecycledViewPool().clear();
            recyclerView.setItemAnimator(null);
            recyclerView.setLayoutManager(null);
            recyclerView.removeAllViews();
            recyclerView.setAdapter(null);
            recyclerView = null;
        }

        if (rootView != null) {
            ((View) rootView.get()).removeCallbacks(null);
            rootView = null;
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
        AppPreferences.instance = null;
        noResultsText = null;
        noResultsTitle = null;
        subscription.dispose();
        super.onDestroyView();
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
    public final void onDestroy() {
        super.onDestroy();
    }

    /**
     * Starts one listing request; passing true also shows the shimmer skeleton, but only while the
     * fragment is added and the skeleton view exists.
     */
    public final void loadEvents(boolean initial) {

        if (initial && shimmerLayout != null && isAdded()) {
            shimmerLayout.setVisibility(View.VISIBLE);
            shimmerLayout.startShimmer();
        }

        initialLoad = false;

        // Every value sent is a string: term and siteId start empty and the listing count is
        // converted with Integer.toString.
        WeakHashMap eventsParams = ViewUtils.createWeakMap("term", "",
                "siteId", "");

        eventsParams.put("peopleId", AppPreferences.getPeopleId());
        eventsParams.put("filter", "future");
        // Maps the period to its API value, e.g. THISWEEK gives period this_week; a null period
        // matches no branch and no period key is added.
        if (EventPeriod.THISWEEK == period) {
            eventsParams.put("period", "this_week");
        }else if (EventPeriod.NEXTWEEK == period) {
            eventsParams.put("period", "this_month");
        }else if (EventPeriod.LATER == period) {
            eventsParams.put("period", "after_this_month");
        }
        eventsParams.put("sortBy", "");
        // A stored listing count of 20 is sent as the string "20".
        eventsParams.put("size", Integer.toString(AppPreferences.getListingCount()));
        // This JSON is the only argument of the calendar call below, which needs the host activity
        // to be a BaseActivity for its cast.
        String eventJson = AppUtils.mapToJsonString(eventsParams);

        ((BaseActivity) getActivity()).restInterface.getCalenderList_Calendar(eventJson).enqueue(new i3_2(this, 3));
    }
}
