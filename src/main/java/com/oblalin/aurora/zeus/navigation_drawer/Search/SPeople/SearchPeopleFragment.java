/*
 * Shows a list of people search results handed in at construction or, when that list is null or
 * empty, a no-data panel whose title and text depend on the given error code. onCreateView builds
 * the whole view in one pass. It wires the refresh icon, pull-to-refresh and scroll listeners,
 * then picks the list or the panel, and logs the people-search analytics event if the search
 * screen's current fragment name matches this class. onDestroyView detaches the adapter and layout
 * manager, empties the recycler and panel, and nulls most view fields, so those fields are only
 * usable between these two callbacks.
 */
package com.oblalin.aurora.zeus.navigation_drawer.Search.SPeople;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.s2_2;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.s_2;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.BaseActivity;
import com.oblalin.aurora.zeus.navigation_drawer.Search.SearchDetailFragment;
import com.oblalin.aurora.zeus.utils.BaseFragment;
import com.oblalin.aurora.commons.views.CustomRecyclerView;
import com.oblalin.aurora.zeus.views.pullrefreshlayout.PullRefreshLayout;

import app.analytics4.AnalyticsLogger;
import app.analytics4.GlobalSearchEvent;
import app.net.AppPreferences;
import app.people10.PeopleAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class SearchPeopleFragment extends BaseFragment {

    /**
     * Root view from onCreateView, held only weakly and fetched with get() at each use; set to
     * null in onDestroyView.
     */
    public WeakReference<View> viewRef;
    public PeopleAdapter adapter;
    public CustomRecyclerView recyclerView;
    public RelativeLayout noDataLayout;
    public PullRefreshLayout swipeRefreshLayout;
    public ArrayList results;
    /**
     * Read only when results is null or empty: 404 and 403 get their own titles, and any other
     * value gets the plain no-items title.
     */
    public int errorCode;
    /**
     * Passed unchanged to PeopleAdapter; stays 0 when the no-argument constructor is used.
     */
    public int mode = 0;
    public ImageView refreshImage;
    public TextView noResultsText;
    public TextView noResultsTitle;
    public boolean isFirstLoad = true;

    /**
     * Leaves results null, errorCode 0 and mode 0, so onCreateView falls through to the plain
     * no-items panel.
     */
    public SearchPeopleFragment() {

    }

    /**
     * The results list is held, not copied, and is kept across view teardown; onDestroy only drops
     * the reference, so the caller's list is left intact.
     */
    public SearchPeopleFragment(final ArrayList results, final int errorCode, int mode) {
        this.results = results;
        this.errorCode = errorCode;
        this.mode = mode;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivity();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        // Inflated with a null parent, so it is not attached here; the fragment framework adds the
        // returned view to the container itself.
        this.viewRef = new WeakReference<>(inflater.inflate(R.layout.fragment_search, null));
        this.recyclerView = this.viewRef.get().findViewById(R.id.recycler_view);
        this.noResultsText = this.viewRef.get().findViewById(R.id.noresultstextviewText);
        this.noResultsTitle = this.viewRef.get().findViewById(R.id.noresultstextview);
        this.noDataLayout = this.viewRef.get().findViewById(R.id.rLayoutNodataAvailable);
        this.refreshImage = this.viewRef.get().findViewById(R.id.imageViewRefresh);
        this.refreshImage.setOnClickListener(new s2_2(this, 13));
        this.swipeRefreshLayout = this.viewRef.get().findViewById(R.id.activity_main_swipe_refresh_layout);
        this.swipeRefreshLayout.setOnRefreshListener(new SearchPeopleRefreshListener(this));

        this.recyclerView.addOnScrollListener(new s_2(this, 17));
        // A non-empty list gets the adapter and a vertical, non-reversed LinearLayoutManager
        // (orientation 1). The adapter also receives the recycler and the activity's restApi, so
        // the host activity must be a BaseActivity or the cast fails.
        if (this.results != null && this.results.size() > 0) {
            this.adapter = new PeopleAdapter(getActivity(), this.results, this.recyclerView, ((BaseActivity) getActivity()).restApi, mode);

            this.recyclerView.setAdapter(this.adapter);
            this.recyclerView.setHasFixedSize(true);
            final RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this.recyclerView.getContext(), 1, false);

            this.recyclerView.setLayoutManager(mLayoutManager);
            this.recyclerView.setItemAnimator(new DefaultItemAnimator());
            // The same view as noResultsTitle, hidden here along with the whole no-data panel.
            this.viewRef.get().findViewById(R.id.noresultstextview).setVisibility(View.GONE);
            this.recyclerView.setVisibility(View.VISIBLE);
            this.noDataLayout.setVisibility(View.GONE);

        } else {
            // Both error branches show the panel with the same detail text and hide the refresh
            // icon, and they differ only in the title. For example, an empty list with errorCode
            // 403 gives the title error_403 over error_content_detail_not_found.
            if (this.errorCode == 404) {
                this.recyclerView.setVisibility(View.GONE);
                this.noDataLayout.setVisibility(View.VISIBLE);
                this.noResultsTitle.setText(getResources().getString(R.string.error_404));
                this.noResultsText.setVisibility(View.VISIBLE);
                this.noResultsText.setText(getResources().getString(R.string.error_content_detail_not_found));
                this.refreshImage.setVisibility(View.GONE);
            } else if (this.errorCode == 403) {
                this.recyclerView.setVisibility(View.GONE);
                this.noDataLayout.setVisibility(View.VISIBLE);
                this.noResultsTitle.setText(getResources().getString(R.string.error_403));
                this.refreshImage.setVisibility(View.GONE);
                this.noResultsText.setVisibility(View.VISIBLE);
                this.noResultsText.setText(getResources().getString(R.string.error_content_detail_not_found));
            } else {
                // Any other code, including the default 0, shows only the no-items title, with the
                // detail text and refresh icon hidden.
                this.noResultsTitle.setText(getResources().getString(R.string.common_no_list_item));
                this.refreshImage.setVisibility(View.GONE);
                this.noResultsText.setVisibility(View.GONE);
                this.recyclerView.setVisibility(View.GONE);
                this.noDataLayout.setVisibility(View.VISIBLE);
            }
        }

        // Logs only when this fragment is the one the search screen marks as current.
        // setUserVisibleHint logs the same event when the page becomes visible.
        if(SearchDetailFragment.currentFragmentName.equalsIgnoreCase(getClass().getName())) {
            final String event = GlobalSearchEvent.GlobalSearch_People.toString();
            AnalyticsLogger.getInstance().logDelayed(getActivity(), event, null);
        }

        return this.viewRef.get();
    }

    @Override
    public void onDestroyView() {

        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
            this.adapter = null;
        }

        // The recycler's pool, animator, layout manager, children and adapter are all cleared
        // before the field is nulled, so nothing still points back at this fragment's views.
        if (this.recyclerView != null) {
            this.recyclerView.getRecycledViewPool().clear();
            this.recyclerView.setItemAnimator(null);
            this.recyclerView.setLayoutManager(null);
            this.recyclerView.removeAllViews();

            this.recyclerView.setAdapter(null);
            this.recyclerView = null;
        }

        if(this.noDataLayout != null) {
            this.noDataLayout.removeAllViews();
            this.noDataLayout = null;
        }
        // Clears a static value in AppPreferences on every view teardown, which affects any other
        // code reading it.
        AppPreferences.cachedValue = null;

        if (this.refreshImage != null) {
            this.refreshImage.clearColorFilter();
            this.refreshImage.setImageDrawable(null);
            this.refreshImage = null;
        }
        this.noResultsText = null;
        this.noResultsTitle = null;
        if (this.viewRef != null) {
            this.viewRef.get().removeCallbacks(null);
            this.viewRef = null;
        }

        // Called last, after every view field has been released.
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // The list is shared with the caller, so only the reference is dropped.
        this.results = null;
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Logs only on becoming visible; the hint is still forwarded to super in both cases.
        if (isVisibleToUser) {
            final String event = GlobalSearchEvent.GlobalSearch_People.toString();
            AnalyticsLogger.getInstance().logDelayed(getActivity(), event, null);
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
