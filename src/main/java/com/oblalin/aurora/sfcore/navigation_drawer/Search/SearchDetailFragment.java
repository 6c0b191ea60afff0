/*
 * Shows global search results for one keyword in a tabbed view pager. onCreateView stores the
 * keyword from the arguments in the static searchString and always runs setupToolbar. When online
 * it then runs setupViewPager, which starts the top search and observes its results; offline it
 * shows the error panel instead. setupToolbar must run before setupViewPager because it assigns
 * viewPager and viewPagerAdapter, which setupViewPager uses. An event-bus subscription is
 * collected in a composite that onDestroyView clears, and onResume can send the pager back to the
 * first tab.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.Search;

import util.AppUtils;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.tabs.TabLayout;
import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.interfaces.StatusBarColorChangeOnAppConfigEvent;
import com.oblalin.aurora.sfcore.globalsearchfiles.top.model.TopResponse;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SearchDetailBase_Activity;
import com.oblalin.aurora.sfcore.utils.BaseFragment;
import com.oblalin.aurora.sfcore.views.ViewPagerAdapter;
import com.oblalin.aurora.sfcore.views.ViewPagerCustomDuration;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

import app.core.state.AppPreferences;
import common.CommonUtils;
import app.network2.EventBus;
import app.album.viewmodel.RepositoryViewModelFactory;
import app.globalsearch.top.TopSearchViewModel;
import app.dates.EventDateViewModel;
import app.attending.DispatchConsumer;
import app.files.listeners.LiveDataObserver;
import app.search.listeners2.SearchRefreshListener;
import app.search.listeners2.SearchPageChangeListener;
import app.clicks.ClickDispatcher;
import analytics2.AnalyticsEvent;
import analytics2.AnalyticsTracker;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.json.JSONObject;

public class SearchDetailFragment extends BaseFragment {
    /**
     * Static, so it is shared by all instances and outlives this fragment; it is only overwritten
     * when arguments exist, otherwise the previous keyword is reused for the header, analytics and
     * search.
     */
    public static String searchString;

    public StatusBarColorChangeOnAppConfigEvent statusBarListener;
    public ViewPagerCustomDuration viewPager;
    public TabLayout tabLayout;
    public ViewPagerAdapter viewPagerAdapter;
    public Toolbar toolbar;
    public WeakReference rootView;
    public int selectedTabIndex = 0;
    public ProgressBar progressBar;
    public TopResponse topResponse;
    public boolean hasContent, hasSites, hasLinks, hasQuestions, hasPeople, hasSectionCounts;
    public Integer siteCount;
    public PullRefreshLayout pullRefreshLayout;
    public boolean firstTabLoaded = false, secondTabLoaded = false;
    public boolean thirdTabLoaded = false, fourthTabLoaded = false;
    public boolean fifthTabLoaded = false, sixthTabLoaded = false;
    public TopSearchViewModel searchViewModel;
    public boolean resetToFirstTab = false;
    /**
     * Final and created once per fragment, so each onCreateView adds to the same composite.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (getActivity() != null) {
            // The host activity is cast without a type check, so it must implement
            // StatusBarColorChangeOnAppConfigEvent.
            statusBarListener = (StatusBarColorChangeOnAppConfigEvent) getActivity();
        }
        if (getArguments() != null) {
            // Read before any setup because setupToolbar uses it for the header text and the
            // analytics keyword.
            searchString = getArguments().getString("searchStrings");
        }
        View view = inflater.inflate(R.layout.sf_activity_searchdetails, null);
        rootView = new WeakReference<>(view);
        // Both paths run setupToolbar, but only the online path builds the pager and starts a
        // search, so searchViewModel stays null offline.
        if (AppUtils.isNetworkAvailable()) {
            setupToolbar();
            setupViewPager();
        } else {
            setupToolbar();
            RelativeLayout infoLayout = ((View) rootView.get()).findViewById(R.id.rLayoutNodataAvailable);
            AppCompatTextView noResultsTextView = ((View) rootView.get()).findViewById(R.id.noresultstextview);
            AppCompatTextView noResultsTextViewText = ((View) rootView.get()).findViewById(R.id.noresultstextviewText);
            showErrorView(new Throwable("ERROR_INTERNETCONNECTION"), 0, infoLayout, noResultsTextView, noResultsTextViewText);
        }

        // Subscribed on both paths; onDestroyView clears the composite that holds it.
        disposables.add(((PublishSubject) EventBus.getInstance().getSubject()).subscribe(new DispatchConsumer(this, 4)));
        return view;
    }

    /**
     * Relies on setupToolbar having set viewPager and viewPagerAdapter; run first, it would call
     * methods on a null viewPager.
     */
    public final void setupViewPager() {

        EventDateViewModel viewModel = new ViewModelProvider(this).get(EventDateViewModel.class);
        RepositoryViewModelFactory factory = new RepositoryViewModelFactory("global_search_top", 0);
        // The factory is given the key global_search_top and 0, and the provider keeps the view
        // model scoped to this fragment across configuration changes.
        searchViewModel = new ViewModelProvider(this, factory).get(TopSearchViewModel.class);

        viewPager.setScrollDurationFactor(0.2);
        tabLayout = ((View) rootView.get()).findViewById(R.id.tabs);
        tabLayout.setSelectedTabIndicatorColor(AppPreferences.getBrandColorInt());
        // A limit of 10 keeps up to ten pages on each side of the current one alive, so switching
        // tabs does not recreate their fragments.
        viewPager.setOffscreenPageLimit(10);
        viewPager.setAdapter(viewPagerAdapter);

        progressBar = ((View) rootView.get()).findViewById(R.id.progress_bar_top_detail);
        // One brand-colour list tints the progress, background and indeterminate drawables alike.
        ColorStateList colorStateList = ColorStateList.valueOf(AppPreferences.getBrandColorInt());
        progressBar.setProgressTintList(colorStateList);
        progressBar.setBackgroundTintList(colorStateList);
        progressBar.setIndeterminateTintList(colorStateList);
        progressBar.setIndeterminate(true);
        progressBar.setVisibility(View.VISIBLE);
        // The observer is registered before the search starts and is tied to the view lifecycle,
        // so it is removed when the view is destroyed.
        searchViewModel.getTopResults().observe(getViewLifecycleOwner(), new LiveDataObserver(this, 5));
        if (getActivity() != null) {
            // The search only starts while the fragment is attached to an activity; otherwise the
            // spinner stays visible with no request made.
            searchViewModel.search(searchString, false);
        }
        // Linked last, after the adapter is set, so the tab layout builds its tabs from the
        // adapter's page titles.
        tabLayout.setupWithViewPager(viewPager);
    }

    public final void setupToolbar() {
        toolbar = ((View) rootView.get()).findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(AppPreferences.getBrandColorInt());
        RelativeLayout backButton = ((View) rootView.get()).findViewById(R.id.backbutton_action);
        TextView headerTitle = ((View) rootView.get()).findViewById(R.id.textviewHeader);
        viewPager = ((View) rootView.get()).findViewById(R.id.viewpager);
        // Analytics properties carry the keyword and source search_global; if building them fails,
        // the error is logged and the event is still tracked with whatever was already put.
        JSONObject properties = new JSONObject();
        String keyword = searchString;
        try {
            properties.put("keyword", keyword);
            properties.put("source", "search_global");
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtils.logException(e);
        }

        // Tracked on every setupToolbar call, so once per view creation on both the online and
        // offline paths.
        AnalyticsTracker.track(AnalyticsEvent.search, properties);
        backButton.setOnClickListener(new ClickDispatcher(this, 10));
        ((View) rootView.get()).findViewById(R.id.tabsFrame).setVisibility(View.GONE);
        pullRefreshLayout = ((View) rootView.get()).findViewById(R.id.activity_main_swipe_refresh_layout);
        // A new adapter on the child fragment manager for each view; the pager only receives it
        // when setupViewPager runs.
        viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager());
        if (pullRefreshLayout != null) {
            // Pull-to-refresh is disabled even though a refresh listener is still attached below.
            pullRefreshLayout.setEnabled(false);
        }
        // Only a SearchDetailBase_Activity host has its drawer locked.
        if (getActivity() instanceof SearchDetailBase_Activity) {
            ((SearchDetailBase_Activity) getActivity()).lockDrawer();
        }
        headerTitle.setText(searchString);

        pullRefreshLayout.setOnRefreshListener(new SearchRefreshListener(this));

        ArrayList enterpriseSearchList = CommonUtils.getEnterpriseSearchList();

        // The enterprise search list is fetched once here and handed to the page-change listener.
        viewPager.addOnPageChangeListener(new SearchPageChangeListener(this, enterpriseSearchList));

    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    /**
     * The body is empty, so this fragment writes nothing into the state bundle.
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public final void onDestroyView() {

        AppPreferences.instance = null;

        if (rootView != null) {
            ((View) rootView.get()).removeCallbacks(null);
            rootView = null;
        }

        // Child fragments are cleared and the change is announced before the adapter reference is
        // dropped.
        if (viewPagerAdapter != null) {
            viewPagerAdapter.clearFragments();
            viewPagerAdapter.notifyDataSetChanged();
            viewPagerAdapter = null;
        }

        // Clearing the composite disposes its current subscriptions but leaves it usable for later adds.
        if (disposables != null) {
            disposables.clear();
        }
        super.onDestroyView();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // When true, every resume returns the pager to the first tab; the flag is not reset here,
        // so this repeats on later resumes.
        if (resetToFirstTab) {
            viewPager.setCurrentItem(0);
        }
    }
}
