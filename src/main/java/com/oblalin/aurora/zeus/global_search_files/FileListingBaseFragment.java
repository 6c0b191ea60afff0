/*
 * Provides the shared view setup for the file listing fragments. onCreateView inflates one search
 * layout, caches its child views in public fields, and either lists the constructor's items in a
 * vertical RecyclerView or shows a 404, 403 or empty panel. Subclasses call it first and then
 * attach their listeners to recyclerView, pullRefreshLayout and layoutManager. Paging state is
 * kept in pendingRefresh, listItems and nextPageToken and is reached through the getters and
 * setters. onDestroyView releases the views and nulls these fields, so showEmptyState and
 * refreshItems only work while a view exists.
 */
package com.oblalin.aurora.zeus.global_search_files;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.zeus.utils.BaseFragment;
import com.oblalin.aurora.commons.views.CustomRecyclerView;
import com.oblalin.aurora.zeus.views.pullrefreshlayout.PullRefreshLayout;

import java.lang.ref.WeakReference;
import java.util.List;

import base.AppContext;

import app.files.paging.FileListingAdapter;

import app.net.AppPreferences;

/**
 * This is a base fragment class corresponding to a paged list view of Files from different sources.
 */
public class FileListingBaseFragment extends BaseFragment {
    public CustomRecyclerView recyclerView;
    public FileListingAdapter adapter;
    public TextView noResultsMessage, noResultsTitle;
    public RelativeLayout noDataLayout;
    public ImageView refreshImage;
    public List items;
    /**
     * Only a weak reference to the root view is kept; the strong view fields above keep its
     * children until onDestroyView clears them.
     */
    public WeakReference<View> rootViewRef;
    /**
     * Matters only when the list is empty: 404 and 403 each get their own panel, and any other
     * value, including the default 0, leads to showEmptyState.
     */
    public int errorCode;
    public PullRefreshLayout pullRefreshLayout;
    public LinearLayoutManager layoutManager;
    public boolean pendingRefresh = false;
    /** The items of the last page received, before they are added to items. */
    public List listItems;
    /** The token of the next page ("" when there is none). */
    public String nextPageToken = "";

    /** The list observers' name for pendingRefresh: true while a page is being loaded. */
    public boolean getLoadingMore() { return pendingRefresh; }
    public void setLoadingMore(boolean loadingMore) { pendingRefresh = loadingMore; }
    public PullRefreshLayout getSwipeRefreshLayout() { return pullRefreshLayout; }

    /**
     * Used when the system recreates the fragment; items then stays null, so onCreateView takes
     * the empty-state path.
     */
    public FileListingBaseFragment() {}

    /**
     * The list is held as given and kept when the view goes away, so a recreated view lists it again.
     */
    public FileListingBaseFragment(int errorCode, List items) {
        this.items = items;
        this.errorCode = errorCode;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View baseView = inflater.inflate(R.layout.fragment_search, null);
        // Every lookup below goes through this reference, and the method returns the referenced
        // view at the end.
        rootViewRef = new WeakReference<>(baseView);
        recyclerView = rootViewRef.get().findViewById(R.id.recycler_view);
        noResultsMessage = rootViewRef.get().findViewById(R.id.noresultstextviewText);
        noResultsTitle = rootViewRef.get().findViewById(R.id.noresultstextview);
        noDataLayout = rootViewRef.get().findViewById(R.id.rLayoutNodataAvailable);
        refreshImage = rootViewRef.get().findViewById(R.id.imageViewRefresh);
        pullRefreshLayout = rootViewRef.get().findViewById(R.id.activity_main_swipe_refresh_layout);
        // A null or empty list skips all RecyclerView setup, so adapter and layoutManager stay
        // null; subclasses then pass that null layoutManager to their scroll listener.
        if ((items != null) && (items.size() > 0)) {
            adapter = new FileListingAdapter(items);
            recyclerView.setHasFixedSize(true);
            boolean tablet = (AppContext.isTablet);
            // Orientation 1 is vertical, and the layout is not reversed.
            layoutManager = new LinearLayoutManager(recyclerView.getContext(), 1, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(adapter);
            noDataLayout.setVisibility(View.GONE);
        } else {
            // The two error panels use the same detail message and differ only in their title. For
            // example, an empty list with errorCode 500 falls through to showEmptyState.
            if (errorCode == 404) {
                recyclerView.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.VISIBLE);
                noResultsTitle.setText(getResources().getString(R.string.error_404));
                noResultsMessage.setVisibility(View.VISIBLE);
                noResultsMessage.setText(getResources().getString(R.string.error_content_detail_not_found));
                refreshImage.setVisibility(View.GONE);
            } else if (errorCode == 403) {
                recyclerView.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.VISIBLE);
                noResultsTitle.setText(getResources().getString(R.string.error_403));
                refreshImage.setVisibility(View.GONE);
                noResultsMessage.setVisibility(View.VISIBLE);
                noResultsMessage.setText(getResources().getString(R.string.error_content_detail_not_found));
            } else {
                showEmptyState();
            }
        }
        return rootViewRef.get();
    }

    @Override
    public void onDestroyView() {
        // Clears the adapter, the RecyclerView's pools, animator, manager and adapter, and each
        // cached view before calling super, because this fragment object can outlive its view.
        if(adapter != null){
            adapter.notifyDataSetChanged();
            adapter = null;
        }


        if(recyclerView != null){
            recyclerView.getRecycledViewPool().clear();
            recyclerView.setItemAnimator(null);
            recyclerView.setLayoutManager(null);
            recyclerView.removeAllViews();
            recyclerView.setAdapter(null);
            recyclerView = null;
        }

        if(noDataLayout != null){
            noDataLayout.removeAllViews();
            noDataLayout = null;
        }

        AppPreferences.instance = null;

        if(refreshImage != null){
            refreshImage.clearColorFilter();
            refreshImage.setImageDrawable(null);
            refreshImage = null;
        }

        noResultsMessage = null;
        noResultsTitle = null;

        if(rootViewRef != null) {
            rootViewRef.get().removeCallbacks(null);
            rootViewRef = null;
        }
        super.onDestroyView();
    }

    /**
     * Needs the views cached by onCreateView: it hides the list, the refresh image and the detail
     * message, and shows the no-items title in noDataLayout.
     */
    public final void showEmptyState() {
        noResultsTitle.setText(getResources().getString(R.string.common_no_list_item));
        refreshImage.setVisibility(View.GONE);
        noResultsMessage.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    /**
     * Re-renders through the existing adapter after items has changed in place; once items is null
     * or empty, it switches to the empty panel instead.
     */
    public final void refreshItems() {
        if ((items != null) && (items.size() > 0)) {
            adapter.notifyDataSetChanged();
        } else {
            showEmptyState();
        }
    }
}
