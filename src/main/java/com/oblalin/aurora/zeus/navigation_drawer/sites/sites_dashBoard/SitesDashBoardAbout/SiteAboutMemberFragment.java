/*
 * Shows a site's members or followers as a vertical list. newInstance stores the list handed in
 * and puts the content id and type into the arguments; onCreateView reads them back, brands the
 * toolbar and progress bar, wires the adapter, scroll and pull-to-refresh listeners, then starts
 * the first request through loadMembers. loadMembers asks the host BaseActivity's restApi for the
 * first page of that type and hands the reply to a callback built with this fragment.
 * onDestroyView releases views, lists and the adapter, and the host must be both a BaseActivity
 * and a NavigationDrawerActivity.
 */
package com.oblalin.aurora.zeus.navigation_drawer.sites.sites_dashBoard.SitesDashBoardAbout;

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
import androidx.recyclerview.widget.s_2;

import com.google.android.gms.internal.measurement.i3_2;
import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.BaseActivity;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.NavigationDrawerActivity;
import com.oblalin.aurora.zeus.utils.BaseFragment;
import com.oblalin.aurora.commons.views.CustomRecyclerView;
import com.oblalin.aurora.zeus.views.pullrefreshlayout.PullRefreshLayout;

import app.sites.about.MemberListAdapter;
import members.MemberRefreshListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.analytics4.AnalyticsLogger;
import app.analytics4.SiteEvent;

import app.api.QueryParams;

import app.net.AppPreferences;

public class SiteAboutMemberFragment extends BaseFragment {
    public String contentId;
    public int pageCount;
    /**
     * Created empty in onCreateView and passed to the adapter constructor, so onDestroyView clears
     * that same list object.
     */
    public ArrayList memberList;
    public CustomRecyclerView recyclerView;
    public MemberListAdapter adapter;
    public RelativeLayout emptyLayout;
    public WeakReference<View> viewRef;
    public PullRefreshLayout refreshLayout;
    /**
     * Static, so one list is shared by every instance; each newInstance call overwrites it, and
     * the adapter falls back to it when siteMembers is null.
     */
    public static List pendingMembers;
    /**
     * Set only by newInstance, so a fragment the system recreates through its no-argument
     * constructor has this null.
     */
    private List siteMembers;
    public FragmentActivity hostActivity;
    public TextView noResultsText, noResultsTitle;
    public ProgressBar progressBar;
    /**
     * Starts true and is set false by every loadMembers call, the first one included.
     */
    public boolean firstLoad = true;
    public final String membersType = "members";

    /**
     * The member list passed here is kept by the instance and in a static field, not the Bundle,
     * so it is not restored if the fragment is recreated from saved state.
     */
    public static SiteAboutMemberFragment newInstance(String type, List info, String id) {
        pendingMembers = info;
        SiteAboutMemberFragment fragment = new SiteAboutMemberFragment();
        fragment.siteMembers = info;
        Bundle args = new Bundle();
        args.putString("contentId", id);
        // onCreateView reads both keys back; a null type makes the header check throw a
        // NullPointerException.
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        hostActivity = getActivity();
        contentId = this.getArguments().getString("contentId");
        // Inflated with a null parent, so the root's layout_ attributes are not resolved against a
        // container; the view is reached through viewRef from here on.
        View view = inflater.inflate(R.layout.activity_site_dashboard_about_members, null);
        viewRef = new WeakReference<>(view);
        Toolbar toolbar = viewRef.get().findViewById(R.id.toolbar);
        // The toolbar takes the brand colour from AppPreferences each time the view is built.
        toolbar.setBackgroundColor(AppPreferences.getBrandColor());


        RelativeLayout backButtonHeader = viewRef.get().findViewById(R.id.backbutton_action);
        TextView textviewHeader = viewRef.get().findViewById(R.id.textviewHeader);
        // Case-insensitive match: a type of "Members" or "members" gets the members title, and any
        // other value, such as "followers", gets the followers title.
        if (getArguments().getString("type").equalsIgnoreCase(membersType))
            textviewHeader.setText(getString(R.string.site_about_members));
        else textviewHeader.setText(getString(R.string.site_about_followers));

        // Back finishes the whole host activity instead of popping this fragment.
        backButtonHeader.setOnClickListener(view1 -> hostActivity.finish());

        progressBar = viewRef.get().findViewById(R.id.progress_bar_top_detail);
        // One brand colour tints the progress, track and indeterminate drawables; the bar is
        // indeterminate because the request reports no progress value.
        ColorStateList colorStateList = ColorStateList.valueOf(AppPreferences.getBrandColor());
        progressBar.setProgressTintList(colorStateList);
        progressBar.setBackgroundTintList(colorStateList);
        progressBar.setIndeterminateTintList(colorStateList);
        progressBar.setIndeterminate(true);

        memberList = new ArrayList<>();
        noResultsText = viewRef.get().findViewById(R.id.noresultstextviewText);
        noResultsTitle = viewRef.get().findViewById(R.id.noresultstextview);
        emptyLayout = viewRef.get().findViewById(R.id.rLayoutNodataAvailable);
        emptyLayout.setVisibility(View.GONE);
        recyclerView = viewRef.get().findViewById(R.id.recycler_view);
        refreshLayout = viewRef.get().findViewById(R.id.activity_main_swipe_refresh_layout);

        // The host activity must be a BaseActivity, otherwise this cast throws; the adapter
        // receives both this instance's list (the static pending one when recreated, an empty one
        // when a new process has none) and the fresh memberList.
        adapter = new MemberListAdapter(getArguments().getString("type"), siteMembers != null ? siteMembers : pendingMembers != null ? pendingMembers : new ArrayList(), hostActivity, memberList, contentId, ((BaseActivity) getActivity()).restApi);
        // 1 is LinearLayoutManager.VERTICAL and false means not reversed, so items run top to
        // bottom.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(recyclerView.getContext(), 1, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.addOnScrollListener(new s_2(this, 20));

        // Passing true shows the progress bar for this first load.
        loadMembers(true);

        refreshLayout.setOnRefreshListener(new MemberRefreshListener(this));

        AnalyticsLogger.getInstance()
                .logDelayed(getActivity(), SiteEvent.Site_Members_Screen.toString(), null);
        return viewRef.get();
    }

    /**
     * Always requests the first page: the token is fixed at 0 and the size comes from
     * AppPreferences.getListingCount(). Must run while attached to a BaseActivity, because
     * getActivity() is cast and dereferenced.
     */
    public final void loadMembers(boolean isCanCelCall) {
        long currentTimeStamp = System.currentTimeMillis();
        firstLoad = false;
        // Only a true argument shows the progress bar; with false its current visibility is left
        // unchanged.
        if (isCanCelCall) {
            progressBar.setVisibility(View.VISIBLE);
        }
        QueryParams qParam = new QueryParams();
        qParam.setSize(AppPreferences.getListingCount());
        qParam.setNextPageToken(0);
        qParam.setType(getArguments().getString("type"));

        ((BaseActivity) getActivity()).restApi.getMembers(contentId, qParam)
                .enqueue(new i3_2(this, 14));
    }

    @Override
    public void onDestroyView() {

        // drop the shared static reference
        AppPreferences.sharedState = null;
        hostActivity = null;

        if (null != viewRef) {
            viewRef.get().removeCallbacks(null);
            viewRef = null;
        }

        // memberList is the list handed to the adapter, so it is emptied first and
        // notifyDataSetChanged then runs while the adapter is still attached to recyclerView.
        if (null != memberList) {
            memberList.clear();
            memberList = null;
        }

        if (null != adapter) {
            adapter.notifyDataSetChanged();
            adapter = null;
        }

        if (null != recyclerView) {

            // The pool, animator and layout manager are dropped before the adapter is detached,
            // leaving the RecyclerView with no view holders or manager.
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
        noResultsText = null;
        noResultsTitle = null;

        contentId = null;

        if (null != refreshLayout) {
            refreshLayout.removeAllViews();
            // Clearing the listener drops the MemberRefreshListener that was built with this
            // fragment.
            refreshLayout.refreshListener = null;
            refreshLayout = null;
        }

        super.onDestroyView();

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // progressBar is not nulled in onDestroyView, so the reference is still set here.
        progressBar.setVisibility(View.GONE);
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onResume() {
        ((NavigationDrawerActivity) getActivity()).onFragmentResumed();
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
