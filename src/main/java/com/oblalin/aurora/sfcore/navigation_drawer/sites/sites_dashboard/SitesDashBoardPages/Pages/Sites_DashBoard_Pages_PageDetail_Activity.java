/*
 * Fragment that shows the pages of one site category in a pull-to-refresh list. newInstance packs
 * the site id, category id and title into arguments, and onCreateView reads them back.
 * onCreateView then binds the views, starts the first load and subscribes two event consumers to
 * shared subjects. loadPages sends the listing request and hands the reply to
 * SiteResponseCallback, which gets this fragment along with the ids and the refresh flag.
 * onDestroyView releases the views, listeners, page list and both subscriptions, and onDestroy
 * disposes the site subscription and hides the shimmer.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.SitesDashBoardPages.Pages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.s_2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.BaseActivity;
import com.oblalin.aurora.sfcore.utils.BaseFragment;
import com.oblalin.aurora.sfcore.views.CustomRecyclerView;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

import app.analytics.AnalyticsTracker;
import app.analytics.SiteScreen;

import app.core.state.AppPreferences;

import app.network2.RxEventBus;

import app.ui.sitepages.SitePageEventConsumer;
import app.ui.sitepages.SitePageListAdapter;
import app.ui.sitepages.SitePageRefreshListener;

import app.sync2.SiteResponseCallback;

import imageloading.DataUrlModelLoaderFactory;

import base.AppContext;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;

public class Sites_DashBoard_Pages_PageDetail_Activity extends BaseFragment {

    public FragmentActivity hostActivity;
    public RelativeLayout emptyLayout;
    public TextView noResultsView;
    public TextView noResultsText;
    public CustomRecyclerView recyclerView;
    public PullRefreshLayout swipeRefreshLayout = null;
    public ShimmerFrameLayout shimmerLayout;
    /**
     * Holds the listed pages; onDestroyView clears it and then sets it to null.
     */
    public ArrayList pages = new ArrayList();
    public boolean loading = true;
    /**
     * Rebuilt on every loadPages call and holds only the siteId entry, which is sent with the
     * request.
     */
    public WeakHashMap requestParams;
    public Disposable siteEventDisposable;
    public Disposable pageEventDisposable;
    public TextView headerText;
    public ImageView refreshImageView;
    public SitePageListAdapter adapter;
    public String siteId;
    public String categoryId;
    public String pageTitle;
    /**
     * Weak handle to the inflated root; every findViewById call goes through it, and onDestroyView
     * drops it.
     */
    public WeakReference viewRef;

    public Sites_DashBoard_Pages_PageDetail_Activity() {
    }

    /**
     * Stores the three values under the keys onCreateView reads back, so segmentId becomes siteId,
     * contentId becomes categoryId and segmentName becomes pageTitle. A key spelled differently in
     * either place would read back as null.
     */
    public static Sites_DashBoard_Pages_PageDetail_Activity newInstance(String segmentId, String contentId, String segmentName) {
        Sites_DashBoard_Pages_PageDetail_Activity fragment = new Sites_DashBoard_Pages_PageDetail_Activity();
        Bundle args = new Bundle();
        args.putString("siteId", segmentId);
        args.putString("contentId", contentId);
        args.putString("tcategoryNamesitle", segmentName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        hostActivity = getActivity();
        // Inflated with a null parent, so the layout's root layout params are not applied against
        // the container. A local strong reference keeps the view alive during setup, and the
        // field only holds a weak reference to it.
        View rootView = inflater.inflate(R.layout.sf_fragment_pagecategory_listing, null);
        viewRef = new WeakReference<>(rootView);
        shimmerLayout = ((View) viewRef.get()).findViewById(R.id.skeletonLayout);
        // Needs the arguments set by newInstance; a fragment made with the no-argument constructor
        // alone has none.
        siteId = getArguments().getString("siteId");
        categoryId = getArguments().getString("contentId");
        String categoryName = getArguments().getString("tcategoryNamesitle");

        // Without a title argument, pageTitle keeps its previous value. On a fresh fragment that
        // value is null, which shows as empty header text.
        if (categoryName != null) {
            pageTitle = categoryName;
        }

        /* Toolbar setup */
        Toolbar mToolbar = ((View) viewRef.get()).findViewById(R.id.toolbar);
        mToolbar.setBackgroundColor(AppPreferences.getBrandColorInt());
        RelativeLayout backRelativeLayout = ((View) viewRef.get()).findViewById(R.id.backbutton_action);
        headerText = ((View) viewRef.get()).findViewById(R.id.textviewHeader);
        headerText.setText(pageTitle);
        // Back taps go to the host activity's back handling rather than popping the fragment
        // directly.
        backRelativeLayout.setOnClickListener(v -> hostActivity.onBackPressed());

        recyclerView = ((View) viewRef.get()).findViewById(R.id.recycler_view);
        emptyLayout = ((View) viewRef.get()).findViewById(R.id.rLayoutNodataAvailable);
        noResultsView = ((View) viewRef.get()).findViewById(R.id.noresultstextview);
        noResultsText = ((View) viewRef.get()).findViewById(R.id.noresultstextviewText);
        emptyLayout.setVisibility(View.GONE);
        refreshImageView = ((View) viewRef.get()).findViewById(R.id.imageViewRefresh);

        // Fixed size tells RecyclerView that adapter changes don't alter its own dimensions, so
        // item changes need no full relayout of the list.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(AppContext.context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);

        recyclerView.setItemAnimator(new DefaultItemAnimator());

        swipeRefreshLayout = ((View) viewRef.get()).findViewById(R.id.activity_main_swipe_refresh_layout);
        RelativeLayout relativeLayout = ((View) viewRef.get()).findViewById(R.id.relativelayout);

        // The first load shows the shimmer skeleton and is marked as not coming from
        // pull-to-refresh.
        loadPages(true, false, siteId, categoryId);

        // Pull-to-refresh goes through a listener that holds this fragment; onDestroyView detaches
        // it by clearing refreshListener.
        swipeRefreshLayout.setOnRefreshListener(new SitePageRefreshListener(this));
        recyclerView.addOnScrollListener(new s_2(this, 7));

        // Both subscriptions are stored so the teardown methods can dispose them. The site
        // subscription is disposed in onDestroyView and onDestroy, the page subscription in onDestroyView.
        siteEventDisposable = ((PublishSubject) RxEventBus.getInstance().subject).subscribe(new SitePageEventConsumer(this, 0));
        pageEventDisposable = ((PublishSubject) DataUrlModelLoaderFactory.getInstance().subject).subscribe(new SitePageEventConsumer(this, 1));

        // Records the site pages list screen with the analytics tracker.
        AnalyticsTracker.getInstance().openWithDelay(hostActivity, SiteScreen.Site_Pages_List.toString(), null);
        return rootView;

    }

    /**
     * Shows the shimmer if asked, then posts a request for the category's first page. Example:
     * siteId s1, contentId c9 and a listing count of 20 give the body
     * {"siteId":"s1","sortBy":"displayOrder","categoryId":"c9","term":"","groupCategories":false,"size":20,"nextPageToken":0}.
     */
    public void loadPages(boolean showLoading, boolean isFromPullToRefresh, String siteId, String contentId) {

        long startTime = System.currentTimeMillis();
        // The shimmer is touched only while the fragment is attached and the view is bound, so a
        // late call changes nothing on screen.
        if (showLoading && shimmerLayout != null && isAdded()) {
            shimmerLayout.setVisibility(View.VISIBLE);
            shimmerLayout.startShimmer();
        }
        // Cleared on every call; SiteResponseCallback sets it again when the response arrives.
        loading = false;
        requestParams = new WeakHashMap<>();
        requestParams.put("siteId", siteId);
        // The call needs the host to be a BaseActivity for its restInterface. SiteResponseCallback
        // handles the reply asynchronously, using the same ids, the refresh flag and the value 3.
        String postParams = "{\"siteId\":\"" + siteId + "\",\"sortBy\":\"displayOrder\",\"categoryId\":\"" + contentId + "\",\"term\":\"\",\"groupCategories\":false,\"size\":" + AppPreferences.getListingCount() + ",\"nextPageToken\":" + 0 + "}";

        ((BaseActivity) getActivity()).restInterface.getRalvoNixOnCategory_Site_SiteDashboard(requestParams, postParams).enqueue(new SiteResponseCallback(this, siteId, contentId, isFromPullToRefresh, 3));
    }

    /**
     * Reverses the shimmer set up in loadPages, under the same attached and non-null guard.
     */
    public void hideShimmer() {

        if (shimmerLayout != null && isAdded()) {
            shimmerLayout.setVisibility(View.GONE);
            shimmerLayout.stopShimmer();
        }
    }

    @Override
    public void onDestroy() {
        // Repeats the dispose done in onDestroyView; disposing an RxJava Disposable that is
        // already disposed has no effect.
        if (siteEventDisposable != null)
            siteEventDisposable.dispose();
        hideShimmer();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        hostActivity = null;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.clearAnimation();
            swipeRefreshLayout.removeAllViews();
            // Clearing the listener drops the layout's reference to SitePageRefreshListener, which
            // holds this fragment.
            swipeRefreshLayout.refreshListener = null;
            swipeRefreshLayout = null;
        }

        // pages is left null after this, so code that runs after the view is destroyed must
        // not assume the list exists.
        if (pages != null) {
            pages.clear();
            pages = null;
        }

        requestParams = null;

        // Notifies the adapter after the page list has been cleared, then releases the reference.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            adapter = null;
        }

        // Empties the recycled view pool and detaches the animator, layout manager, child views
        // and adapter, so the list keeps no views or data after teardown.
        if (recyclerView != null) {
            recyclerView.getRecycledViewPool().clear();
            recyclerView.setItemAnimator(null);
            recyclerView.setLayoutManager(null);
            recyclerView.removeAllViews();
            recyclerView.setAdapter(null);
            recyclerView = null;
        }

        if (emptyLayout != null) {
            emptyLayout.removeAllViews();
            emptyLayout = null;
        }

        AppPreferences.instance = null;

        if (refreshImageView != null) {
            refreshImageView.clearColorFilter();
            refreshImageView.setImageDrawable(null);
            refreshImageView = null;
        }

        if (viewRef != null) {
            ((View) viewRef.get()).removeCallbacks(null);
            viewRef = null;
        }
        // Ending both subscriptions stops SitePageEventConsumer callbacks from reaching this
        // fragment once its views are gone.
        pageEventDisposable.dispose();
        if (siteEventDisposable != null)
            siteEventDisposable.dispose();
        super.onDestroyView();
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // State is intentionally not saved.
    }

}
