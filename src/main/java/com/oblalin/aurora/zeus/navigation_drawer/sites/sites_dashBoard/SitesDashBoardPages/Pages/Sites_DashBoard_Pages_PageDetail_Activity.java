/*
 * Lists the pages of one page category of a site. newInstance puts the site id, category id and
 * title into the arguments; onCreateView reads them, brands the toolbar, sets up a vertical list
 * and starts loadPages. loadPages shows the shimmer placeholder, builds the first-page query and
 * hands the reply to a SiteResponseCallback that gets this fragment, both ids and the
 * pull-to-refresh flag. While the view exists, two RxJava subjects, from ActionEventSource and
 * ShapePathConverter, feed PageDetailEventConsumer instances. onDestroyView releases views and
 * both subscriptions, and onDestroy hides the shimmer again.
 */
package com.oblalin.aurora.zeus.navigation_drawer.sites.sites_dashBoard.SitesDashBoardPages.Pages;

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
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.s_2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.BaseActivity;
import com.oblalin.aurora.zeus.utils.BaseFragment;
import com.oblalin.aurora.commons.views.CustomRecyclerView;
import com.oblalin.aurora.zeus.views.pullrefreshlayout.PullRefreshLayout;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import sites.pages.PageDetailEventConsumer;
import sites.pages.PageDetailRefreshListener;
import sites.pages.PageListAdapter;

import base.AppContext;

import app.analytics4.AnalyticsLogger;
import app.analytics4.SiteEvent;

import app.sync2.SiteResponseCallback;

import app.events.bus.ActionEventSource;

import app.net.AppPreferences;

import app.api.QueryParams;

import app.shape.ShapePathConverter;

public class Sites_DashBoard_Pages_PageDetail_Activity extends BaseFragment {
    public CustomRecyclerView recyclerView;
    public TextView noResultsView;
    public TextView noResultsText;
    public PullRefreshLayout refreshLayout = null;
    public RelativeLayout emptyLayout;
    public WeakReference<View> viewRef;
    /**
     * Created empty at construction and cleared and set to null in onDestroyView; onCreateView
     * does not recreate it, so it stays null if this instance builds its view again.
     */
    public ArrayList pages = new ArrayList<>();
    public PageListAdapter adapter;
    public String siteId, contentId, pageTitle;
    public ImageView refreshImage;
    /**
     * Starts true and is set false as soon as loadPages sends a request, not when the reply
     * arrives.
     */
    public boolean loading = true;
    /**
     * Kept so the view teardown can dispose both subscriptions; eventSubscription is disposed
     * again in onDestroy.
     */
    public Disposable eventSubscription, loadSubscription;
    public FragmentActivity hostActivity;
    public TextView headerText;
    /**
     * Shown by loadPages and hidden by hideShimmer; it is not nulled in onDestroyView, so
     * hideShimmer can still reach it from onDestroy.
     */
    public ShimmerFrameLayout shimmerLayout;

    public static Sites_DashBoard_Pages_PageDetail_Activity newInstance(String siteId, String contentId, String categoryTitle) {
        Sites_DashBoard_Pages_PageDetail_Activity fragment = new Sites_DashBoard_Pages_PageDetail_Activity();
        Bundle args = new Bundle();
        args.putString("siteId", siteId);
        args.putString("contentId", contentId);
        // The key is spelled "tcategoryNamesitle", and onCreateView reads the title with the same
        // string, so the two must change together.
        args.putString("tcategoryNamesitle", categoryTitle);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        hostActivity = getActivity();
        View view = inflater.inflate(R.layout.fragment_pagecategory_listing, null);
        viewRef = new WeakReference<>(view);
        shimmerLayout = viewRef.get().findViewById(R.id.skeletonLayout);

        siteId = this.getArguments().getString("siteId");
        contentId = this.getArguments().getString("contentId");
        // A missing title leaves pageTitle null, and setText(null) then shows an empty header.
        String tempPageTitle = this.getArguments().getString("tcategoryNamesitle");
        if (tempPageTitle != null) {
            pageTitle = tempPageTitle;
        }


        Toolbar toolbar = viewRef.get().findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(AppPreferences.getBrandColor());

        RelativeLayout backButtonHeader = viewRef.get().findViewById(R.id.backbutton_action);
        headerText = viewRef.get().findViewById(R.id.textviewHeader);
        headerText.setText(pageTitle);

        // Back finishes the whole host activity.
        backButtonHeader.setOnClickListener(view1 -> hostActivity.finish());
        recyclerView = viewRef.get().findViewById(R.id.recycler_view);
        emptyLayout = viewRef.get().findViewById(R.id.rLayoutNodataAvailable);
        noResultsView = viewRef.get().findViewById(R.id.noresultstextview);
        noResultsText = viewRef.get().findViewById(R.id.noresultstextviewText);

        emptyLayout.setVisibility(View.GONE);
        refreshImage = viewRef.get().findViewById(R.id.imageViewRefresh);

        // Fixed size tells RecyclerView that adapter changes do not alter its own bounds, so
        // content updates do not force a relayout of its parent.
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager;
        // Both branches build the same vertical (1), non-reversed manager, so tablets and phones
        // get the same single-column list.
        if (AppContext.isTablet)
            mLayoutManager = new LinearLayoutManager(recyclerView.getContext(), 1, false);
        else
            mLayoutManager = new LinearLayoutManager(recyclerView.getContext(), 1, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        refreshLayout = viewRef.get().findViewById(R.id.activity_main_swipe_refresh_layout);
        RelativeLayout relativeLayout = viewRef.get().findViewById(R.id.relativelayout);

        // true shows the shimmer for the first load, and false marks it as not a pull-to-refresh;
        // the ids read from the arguments are passed in.
        loadPages(true, false, siteId, contentId);

        // The refresh and scroll listeners are attached after the first request, and both are
        // constructed with this fragment.
        refreshLayout.setOnRefreshListener(new PageDetailRefreshListener(this));
        recyclerView.addOnScrollListener(new s_2(this, 21));

        // Subscribed in onCreateView and disposed in onDestroyView, so it does not outlive the
        // view.
        eventSubscription = ((PublishSubject) ActionEventSource.getInstance().subject).subscribe(new PageDetailEventConsumer(this, 0));

        // Each subject must be a PublishSubject at runtime, or the cast throws ClassCastException
        // before anything subscribes.
        loadSubscription = ((PublishSubject) ShapePathConverter.getInstance().subject).subscribe(new PageDetailEventConsumer(this, 1));
        AnalyticsLogger.getInstance().logDelayed(hostActivity, SiteEvent.Site_Pages_List.toString(), null);
        return viewRef.get();
    }

    /**
     * Always asks for the first page (token 0) of type "page", filtered by site and category and
     * sized by AppPreferences.getListingCount(). isPullToRefresh goes to the callback unchanged.
     * Must be called while attached to a BaseActivity, because getActivity() is cast and used.
     */
    public final void loadPages(final boolean isCallCancel, boolean isPullToRefresh, String siteId, String contentId) {
        long currentTimeStamp = System.currentTimeMillis();
        if (isCallCancel) {
            // The shimmer starts only when isCallCancel is true, the layout exists and the
            // fragment is attached.
            if (shimmerLayout != null && isAdded()) {
                shimmerLayout.setVisibility(View.VISIBLE);
                shimmerLayout.startShimmer();
            }
        }

        loading = false;

        QueryParams qParam = new QueryParams();
        qParam.setSize(AppPreferences.getListingCount());
        qParam.setSiteId(siteId);
        qParam.setNextPageToken(0);
        // Uses the method's siteId and contentId parameters rather than the fields of the same
        // names, so a caller can request a different site or category.
        qParam.setPageCategoryId(contentId);
        qParam.setType("page");

        ((BaseActivity) getActivity()).restApi.getCategoryPageList(qParam).enqueue(new SiteResponseCallback(
                this,
                siteId,
                contentId,
                isPullToRefresh,
                7));
    }

    @Override
    public void onDestroyView() {
        hostActivity = null;
        // Clearing the listener drops the PageDetailRefreshListener that was built with this
        // fragment.
        if (null != refreshLayout) {
            refreshLayout.clearAnimation();
            refreshLayout.removeAllViews();
            refreshLayout.refreshListener = null;
            refreshLayout = null;
        }
        if (null != pages) {
            pages.clear();
            pages = null;
        }
        if (null != adapter) {
            adapter.notifyDataSetChanged();
            adapter = null;
        }
        if (null != recyclerView) {
            recyclerView.getRecycledViewPool().clear();
            recyclerView.setItemAnimator(null);
            recyclerView.setLayoutManager(null);
            recyclerView.removeAllViews();
            recyclerView.setAdapter(null);
            recyclerView = null;
        }
        if (null != emptyLayout) {
            emptyLayout.removeAllViews();
            emptyLayout = null;
        }


        // drop the shared static reference
        AppPreferences.sharedState = null;


        // The colour filter and drawable are cleared before the field is released, so the
        // ImageView keeps no image.
        if (null != refreshImage) {
            refreshImage.clearColorFilter();
            refreshImage.setImageDrawable(null);
            refreshImage = null;
        }
        if (null != viewRef) {
            viewRef.get().removeCallbacks(null);
            viewRef = null;
        }
        // Runs after the views are released; the event subscription is disposed here as well.
        loadSubscription.dispose();
        if (null != eventSubscription) {
            eventSubscription.dispose();
        }
        super.onDestroyView();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // In RxJava, dispose() on an already disposed subscription does nothing, so this second
        // call after onDestroyView has no further effect.
        if (null != eventSubscription) {
            eventSubscription.dispose();
        }
        // hideShimmer acts only if the fragment is still attached at this point.
        hideShimmer();
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Hides the placeholder and stops its animation only when the layout exists and the fragment
     * is still attached; otherwise it does nothing.
     */
    public final void hideShimmer() {
        if (shimmerLayout != null && isAdded()) {
            shimmerLayout.setVisibility(View.GONE);
            shimmerLayout.stopShimmer();
        }
    }
}
