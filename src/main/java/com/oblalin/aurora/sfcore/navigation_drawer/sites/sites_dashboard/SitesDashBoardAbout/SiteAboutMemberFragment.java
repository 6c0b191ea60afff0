/*
 * Shows a site's members or followers in a pull-to-refresh list. newInstance stores the given list
 * both in a static field and on the instance, and puts the type, owner id and content id into the
 * arguments. onCreateView reads those arguments back, sets up the header and progress bar, builds
 * PeopleAdapter2 over siteMembers and memberList, and starts the first request through
 * loadMembers. onDestroyView drops the views, adapter and list so the next onCreateView builds
 * them again.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.SitesDashBoardAbout;

import util.AppUtils;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.i3_2;
import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.BaseActivity;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.NavigationDrawerActivity;
import com.oblalin.aurora.sfcore.utils.BaseFragment;
import com.oblalin.aurora.sfcore.views.CustomRecyclerView;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

import app.analytics.AnalyticsTracker;
import app.analytics.SiteScreen;

import app.core.state.AppPreferences;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import app.people6.PeopleAdapter2;
import app.people6.SiteAboutRefreshListener;

public class SiteAboutMemberFragment extends BaseFragment {

    public PullRefreshLayout swipeRefresh;
    /**
     * Recreated empty on each onCreateView and handed to the adapter next to siteMembers; cleared
     * and set to null in onDestroyView.
     */
    public ArrayList memberList;
    public PeopleAdapter2 adapter;
    public ProgressBar progressBar;
    public TextView noResultsText, noResultsHeader;
    public RelativeLayout noDataLayout;
    public String siteId;
    public CustomRecyclerView recyclerView;
    /**
     * Compared case-insensitively with the "type" argument to pick the header; any other type
     * value gets the followers title.
     */
    public final String membersType = "members";
    /**
     * Static, so the list handed to newInstance outlives the fragment; each instance keeps its
     * own list in siteMembers, so a later newInstance call does not replace it.
     */
    public static List members;
    /**
     * Set by newInstance; onCreateView falls back to the static members list and then to an empty
     * list, so the adapter never receives null.
     */
    private List siteMembers;
    public int page;

    /**
     * Starts true and is set false by the first loadMembers call; nothing in this class reads it.
     */
    public boolean isFirstLoad = true;
    public WeakReference<View> viewRef;
    public FragmentActivity activity;

    /**
     * The argument keys "contentId", "ownerPeopleId" and "type" must match what onCreateView and
     * loadMembers read back; contentId becomes siteId.
     */
    public static SiteAboutMemberFragment newInstance(String type, List members, String ownerPeopleId,
                                                      String contentId) {
        SiteAboutMemberFragment.members = members;
        SiteAboutMemberFragment fragment = new SiteAboutMemberFragment();
        // A null list is replaced by an empty one here, so only the static field can hold null.
        fragment.siteMembers = members != null ? members : new ArrayList();
        Bundle args = new Bundle();
        args.putString("contentId", contentId);
        args.putString("ownerPeopleId", ownerPeopleId);
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        // The "contentId" argument serves as the site id for both the adapter and the members
        // request.
        siteId = getArguments().getString("contentId");
        View rootView = inflater.inflate(R.layout.sf_activity_site_dashboard_about_members, null);
        viewRef = new WeakReference<>(rootView);
        ((Toolbar) viewRef.get().findViewById(R.id.toolbar)).setBackgroundColor(AppPreferences.getBrandColorInt());
        RelativeLayout backButton = viewRef.get().findViewById(R.id.backbutton_action);
        TextView textViewHeader = viewRef.get().findViewById(R.id.textviewHeader);
        // Calls equalsIgnoreCase on the "type" argument, so that argument must be non-null.
        if (getArguments().getString("type").equalsIgnoreCase(membersType)) {
            textViewHeader.setText(getString(R.string.site_about_members));
        } else {
            textViewHeader.setText(getString(R.string.site_about_followers));
        }

        backButton.setOnClickListener(view -> getActivity().onBackPressed());

        progressBar = viewRef.get().findViewById(R.id.progress_bar_top_detail);
        ColorStateList colorStateList = ColorStateList.valueOf(AppPreferences.getBrandColorInt());
        progressBar.setProgressTintList(colorStateList);
        progressBar.setBackgroundTintList(colorStateList);
        progressBar.setIndeterminateTintList(colorStateList);
        // Brand-coloured and indeterminate; loadMembers(true) makes it visible.
        progressBar.setIndeterminate(true);


        memberList = new ArrayList();
        noResultsText = viewRef.get().findViewById(R.id.noresultstextviewText);
        noResultsHeader = viewRef.get().findViewById(R.id.noresultstextview);
        noDataLayout = viewRef.get().findViewById(R.id.rLayoutNodataAvailable);
        noDataLayout.setVisibility(View.GONE);

        recyclerView = viewRef.get().findViewById(R.id.recycler_view);
        swipeRefresh = viewRef.get().findViewById(R.id.activity_main_swipe_refresh_layout);
        String ownerPeopleId = "";

        // ownerPeopleId stays an empty string unless the argument passes AppUtils.isValidText.
        if (AppUtils.isValidText(getArguments().getString("ownerPeopleId"))) {
            ownerPeopleId = getArguments().getString("ownerPeopleId");
        }

        // These fallbacks cover a fragment created without newInstance, for example one rebuilt by
        // the framework.
        if (siteMembers == null) {
            siteMembers = members;
        }
        if(siteMembers==null){
            siteMembers = new ArrayList();
        }
        // The REST interface comes from the host activity, so the host must be a BaseActivity or
        // this cast throws.
        adapter = new PeopleAdapter2(getArguments().getString("type"), siteMembers, activity, memberList,
                siteId, ((BaseActivity) getActivity()).restInterface, ownerPeopleId);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setVisibility(View.VISIBLE);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (swipeRefresh != null) {
                    // canScrollVertically(-1) is false only when the list is at its top, so a pull
                    // starts a refresh only from there.
                    swipeRefresh.setEnabled(!recyclerView.canScrollVertically(-1));
                }
            }
        });

        // Passing true shows the progress bar before the request; the refresh listener is attached
        // only after this first load.
        loadMembers(true);
        swipeRefresh.setOnRefreshListener(new SiteAboutRefreshListener(SiteAboutMemberFragment.this));
        AnalyticsTracker.getInstance().trackScreen(getActivity(),
                SiteScreen.Site_Members_Screen.toString(), null);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Clears the shared AppPreferences.currentContext along with this fragment's own
        // references.
        AppPreferences.currentContext = null;
        activity = null;
        if (viewRef != null) {
            viewRef.get().removeCallbacks(null);
            viewRef = null;
        }
        if (memberList != null) {
            memberList.clear();
            memberList = null;
        }
        if (adapter != null) {
            // The adapter is notified after memberList is cleared and before the reference is
            // dropped.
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
        if(noDataLayout!=null) {
            noDataLayout.removeAllViews();
            noDataLayout = null;
        }
        noResultsText = null;
        noResultsHeader = null;
        siteId = null;
        if(swipeRefresh!=null) {
            swipeRefresh.removeAllViews();
            swipeRefresh.refreshListener = null;
            swipeRefresh = null;
        }
        super.onDestroyView();
    }


    @Override
    public void onDestroy() {
        // progressBar is not cleared in onDestroyView, so it is still set here.
        progressBar.setVisibility(View.GONE);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        ((NavigationDrawerActivity) getActivity()).refreshToolbar();
        super.onResume();
    }

    /**
     * Sends the members request with size 16, the site id and the type, converted to JSON by
     * AppUtils.mapToJsonObject. The response goes to an i3_2 built with this fragment and 5.
     */
    public void loadMembers(boolean loaderFlag) {
        System.currentTimeMillis();
        isFirstLoad = false;

        if (loaderFlag) {
            progressBar.setVisibility(View.VISIBLE);
        }

        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("size", 16);
        params.put("siteId", siteId);
        params.put("type",getArguments().getString("type"));
        ((BaseActivity) getActivity()).restInterface
                .getMembersList(AppUtils.mapToJsonObject(params))
                .enqueue(new i3_2(this, 5));
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    /**
     * Does not call super and writes nothing to outState.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

}
