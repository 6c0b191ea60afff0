/*
 * Runs a search screen: it inflates and brand-colors the layout, fills lists of popular and recent
 * searches, and reacts to typing as the search field's TextWatcher. When the trimmed text is one
 * or two characters, it shows the clear button and reloads the suggestion lists. At three or more
 * characters it hides those lists, shows a "see results" row, and schedules a SearchDelayTask 500
 * ms later on a fresh Timer. doGlobalSearch opens a SearchDetailFragment for the query and stores
 * it as a recent search. Rx subscriptions made in onCreateView are disposed in onDestroy, while
 * views, listeners, the timer and the list are released in onDestroyView.
 */
package com.oblalin.aurora.zeus.navigation_drawer.Search;

import android.content.res.ColorStateList;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.b3_2;
import androidx.appcompat.widget.f2_2;
import androidx.appcompat.widget.s2_2;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.a1_2;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.analytics4.AnalyticsLogger;
import app.analytics4.SearchScreen;
import app.callbacks2.ResultHandler;
import app.campaign2.ScrollVisibilityListener;
import app.database.queries2.CacheRepository;
import drawables.DrawableUtils;
import app.core.ads.GlobalEventBus;
import app.album.viewmodel.RepositoryViewModelFactory;
import app.filters.adapters.SearchDelayTask;
import handlers.ErrorHandler;
import json.JsonParser;
import app.events.bus.NotificationBus;
import app.events.bus.NotificationEventBus;
import app.net.AppPreferences;
import app.search6.RecentSearchAdapter;
import app.search6.SearchRefreshListener;
import app.search6.SearchScrollListener;
import app.search6.SearchSuggestionsTask;
import app.teltavan.handlers.SiteClickHandler;
import util.AppUtils;
import app.album.viewmodel.SearchViewModel;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.database.zeus.tables.Recent_search;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.NavigationDrawerActivity;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.SearchDetailBase_Activity;
import com.oblalin.aurora.zeus.utils.BaseFragment;
import com.oblalin.aurora.commons.views.CustomRecyclerView;
import com.oblalin.aurora.zeus.views.SearchEditText;
import com.oblalin.aurora.zeus.views.pullrefreshlayout.PullRefreshLayout;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.Timer;

import okio.v;

public class SearchFragment extends BaseFragment implements TextWatcher {
    /**
     * Holds the inflated root view weakly. Every view lookup in onCreateView and onTextChanged
     * goes through get(), and onDestroyView sets this field to null.
     */
    public Reference rootViewRef;
    public ImageButton clearSearchButton;
    public LinearLayout recentSearchLayout;
    public TextView seeMoreResults;
    public SearchEditText searchEditText;
    public Disposable searchSubscription;
    JsonParser jsonParser = new JsonParser();
    /**
     * Backing list given to resultsAdapter. onTextChanged clears it, and onDestroyView clears it
     * and sets it to null, which is why the code checks it for null before use.
     */
    public ArrayList<Recent_search> items = new ArrayList<Recent_search>();
    public ProgressBar progressBarTop;
    public RecentSearchAdapter resultsAdapter;
    public CustomRecyclerView resultsRecyclerView;
    public CustomRecyclerView popularRecyclerView;
    public PullRefreshLayout swipeRefreshLayout;
    public TextView cancelButton;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public SearchViewModel searchViewModel;
    public a1_2 resultsObserver;
    /**
     * Static, so it is shared by every instance. When it is set, the next onCreateView toggles the
     * keyboard and resets it to false, so it takes effect once.
     */
    public static boolean showPopularHint;
    public FragmentActivity activity;
    /**
     * Replaced with a new Timer on every debounced keystroke, because a java.util.Timer that has
     * been cancelled rejects any further schedule call.
     */
    public Timer debounceTimer = new Timer();

    /**
     * Static and given the fragment explicitly. It logs the raw text and hides the see-more row
     * every time, but only trimmed text longer than two characters opens the detail screen. For
     * example, " ab " trims to "ab", which has length 2, so it stops after hiding the row.
     */
    public static void doGlobalSearch(SearchFragment fragment) {
        AnalyticsLogger.getInstance().logSearch(fragment.searchEditText.getText().toString(), "globalsearch");
        fragment.seeMoreResults.setVisibility(View.GONE);
        fragment.seeMoreResults.setText("");

        String resultText = fragment.searchEditText.getText().toString().trim();
        if (resultText.length() > 2) {
            AppUtils.hideKeyboard(fragment.searchEditText);
            FragmentManager fragmentManager = fragment.getActivity().getSupportFragmentManager();
            SearchDetailFragment detailFragment = SearchDetailFragment.newInstance(resultText);
            androidx.fragment.app.a_2 aVar = new androidx.fragment.app.a_2(fragmentManager);
            aVar.d(R.id.container_layout, detailFragment, null, 1);
            aVar.c("searchDetail");
            aVar.g();


            // Stores the query through CacheRepository as a recent search with type "string" and
            // the current time, so it can appear in the recent list later.
            Recent_search search = new Recent_search();
            search.setType("string");
            search.name = resultText;
            // The key (name_type) is the text plus its type, so repeating the same query gives the same id each
            // time.
            search.name_type = resultText + "string";
            search.date = (new Date());
            CacheRepository.getInstance().saveRecentSearch(search);
            AppUtils.hideKeyboard(fragment.searchEditText);


        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    public SearchFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();

        // Passing a null parent means the view is not attached here; the fragment manager attaches
        // the returned view itself.
        View view = inflater.inflate(R.layout.activity_search_, null);

        rootViewRef = new WeakReference(view);

        Toolbar searchBar = ((View) rootViewRef.get()).findViewById(R.id.toolbar);
        searchBar.setBackgroundColor(AppPreferences.getBrandColor());
        progressBarTop = ((View) rootViewRef.get()).findViewById(R.id.progress_bar_top_detail);
        // One brand-color tint list is applied to the progress, background and indeterminate
        // tints, so the spinner is drawn entirely in the brand color.
        ColorStateList colorStateList = ColorStateList.valueOf((AppPreferences.getBrandColor()));
        progressBarTop.setProgressTintList(colorStateList);
        progressBarTop.setBackgroundTintList(colorStateList);
        progressBarTop.setIndeterminateTintList(colorStateList);
        progressBarTop.setIndeterminate(true);

        if (this.getActivity() != null && this.getActivity() instanceof NavigationDrawerActivity) {
            ((NavigationDrawerActivity) getActivity()).setupToolbar(searchBar);
            ((NavigationDrawerActivity) getActivity()).setSupportActionBar(searchBar);
            ((NavigationDrawerActivity) getActivity()).getSupportActionBar().show();
        }

        popularRecyclerView = ((View) rootViewRef.get()).findViewById(R.id.recycler_view_popular);
        popularRecyclerView.setClipToPadding(false);
        popularRecyclerView.setPadding(0, 0, 0, 0);
        Drawable closeIcon = DrawableUtils.getDrawable(activity, R.drawable.close_people);
        // From API 29 the BlendModeColorFilter form is used, and older versions fall back to the
        // PorterDuff overload. Both tint the icon stickwhite with SRC_ATOP and skip a null
        // drawable.
        if (Build.VERSION.SDK_INT >= 29) { //Build.VERSION_CODES.Q
            if(closeIcon != null)
                closeIcon.setColorFilter(new BlendModeColorFilter(activity.getColor(R.color.stickwhite), BlendMode.SRC_ATOP));
        } else {
            if(closeIcon != null)
                closeIcon.setColorFilter(activity.getColor(R.color.stickwhite), PorterDuff.Mode.SRC_ATOP);
        }

        swipeRefreshLayout = ((View) rootViewRef.get()).findViewById(R.id.activity_main_swipe_refresh_layout);
        searchEditText = ((View) rootViewRef.get()).findViewById(R.id.searchEditTextPeopleTab);
        clearSearchButton = ((View) rootViewRef.get()).findViewById(R.id.clearsearch);
        clearSearchButton.setVisibility(View.GONE);
        // An alpha of 178 out of 255 makes the clear button's background about 70% opaque.
        clearSearchButton.getBackground().setAlpha(178);
        searchEditText.setCursorVisible(true);
        searchEditText.setInputType(InputType.TYPE_CLASS_TEXT);
        searchEditText.requestFocus();

        cancelButton = ((View) rootViewRef.get()).findViewById(R.id.cancelBtn);
        cancelButton.setVisibility(View.VISIBLE);

        cancelButton.setOnClickListener(new SiteClickHandler(this, 11));

        searchEditText.setLongClickable(true);

        if (showPopularHint) {
            AppUtils.toggleKeyboard();
            Bundle bundle = new Bundle();
            showPopularHint = false;
        }

        searchEditText.requestFocus();

        // Pull-to-refresh starts disabled; onTextChanged enables it only once the trimmed query is
        // longer than two characters.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(false);
        }

        swipeRefreshLayout.setOnRefreshListener(new SearchRefreshListener(this));

        resultsRecyclerView = ((View) rootViewRef.get()).findViewById(R.id.recycler_view);
        resultsRecyclerView.setClipToPadding(false);
        resultsRecyclerView.setPadding(0, 0, 0, 0);
        NestedScrollView scrollView = ((View) rootViewRef.get()).findViewById(R.id.scroll_view);

        scrollView.setOnScrollChangeListener(new ScrollVisibilityListener(this, 2));

        // Disposes any earlier subscription before subscribing again, so a repeated onCreateView
        // on the same fragment does not leave two subscribers on the NotificationEventBus subject.
        if (searchSubscription != null) {
            searchSubscription.dispose();
        }
        searchSubscription = ((PublishSubject) NotificationEventBus.getInstance().subject).subscribe(new ErrorHandler(this, 18));

        recentSearchLayout = ((View) rootViewRef.get()).findViewById(R.id.recentSearch_TextView_RL);

        // The adapter receives items; onTextChanged later clears that list and calls
        // notifyDataSetChanged to empty the visible results.
        resultsAdapter = new RecentSearchAdapter(items);
        resultsRecyclerView.setAdapter(resultsAdapter);

        seeMoreResults = ((View) rootViewRef.get()).findViewById(R.id.seemore_results);
        seeMoreResults.setTextColor(AppPreferences.getBrandColor());
        seeMoreResults.setOnTouchListener(new f2_2(this, 6));

        loadPopularSearches();


        searchEditText.setOnEditorActionListener(new b3_2(this, 3));

        clearSearchButton.setOnClickListener(new s2_2(this, 15));

        // Makes the soft keyboard show a search action key in the search field.
        searchEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);

        // The fragment is its own TextWatcher, and onDestroyView removes it before the views are
        // released.
        searchEditText.addTextChangedListener(this);

        resultsRecyclerView.setHasFixedSize(true);
        // Orientation 1 is LinearLayoutManager.VERTICAL, and false means the list is not laid out
        // in reverse.
        LinearLayoutManager layoutManager = new LinearLayoutManager(resultsRecyclerView.getContext(), 1, false);
        resultsRecyclerView.setLayoutManager(layoutManager);
        resultsRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // Both scroll listeners receive the results list's layout manager, and their last argument
        // tells them apart.
        popularRecyclerView.addOnScrollListener(new SearchScrollListener(this, layoutManager, 0));
        resultsRecyclerView.addOnScrollListener(new SearchScrollListener(this, layoutManager, 1));

        loadRecentSearches();


        // The view model is scoped to this fragment's own ViewModelStore, and the factory is built
        // with the "searchAutoComplete" key.
        RepositoryViewModelFactory factory = new RepositoryViewModelFactory("searchAutoComplete", 2);
        searchViewModel = new ViewModelProvider(this.getViewModelStore(), factory).get(SearchViewModel.class);

        // The observer is bound to the view lifecycle owner, so it stops receiving updates when
        // the view is destroyed and is attached again on the next onCreateView.
        resultsObserver = new a1_2(this, 15);
        // Results follow the query: each new query switches to a new result source
        (searchViewModel.searchResults = v.T(searchViewModel.searchQuery, new NotificationBus(searchViewModel)))
                .observe(this.getViewLifecycleOwner(), resultsObserver);

        if (getActivity() instanceof SearchDetailBase_Activity)
            ((SearchDetailBase_Activity) getActivity()).unlockDrawer();

        // Added to disposables so that onDestroy disposes it together with the other
        // subscriptions.
        ResultHandler globalEventSubscription = new ResultHandler(4, this, searchBar);
        Disposable disposable = GlobalEventBus.subject.subscribe(globalEventSubscription);
        disposables.add(disposable);

        AnalyticsLogger.getInstance().logDelayed(getActivity(),
                SearchScreen.Search.toString(), null);

        return (View) rootViewRef.get();
    }

    @Override
    public void onDestroy() {
        // Both the single subscription and the composite are disposed here, in onDestroy, rather
        // than in onDestroyView.
        if (searchSubscription != null) {
            searchSubscription.dispose();
        }
        if (disposables != null) {
            disposables.dispose();
        }

        super.onDestroy();
    }

    @Override
    public void onDestroyView() {

        // Text callbacks are detached first, so teardown of the views below cannot trigger
        // onTextChanged.
        searchEditText.removeTextChangedListener(this);
        AppPreferences.instance = null;

        activity = null;

        // Cancelling the timer stops a pending SearchDelayTask from running after the views it
        // would update are released.
        if (debounceTimer != null) {
            debounceTimer.cancel();
        }

        if (rootViewRef != null) {


            ((View) rootViewRef.get()).removeCallbacks(null);
            rootViewRef = null;
        }

        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.removeAllViews();
            // Drops the SearchRefreshListener that onCreateView built with this fragment.
            swipeRefreshLayout.refreshListener = null;
            swipeRefreshLayout = null;
        }

        // After this point items is null, so the null checks on items in onTextChanged guard
        // against this teardown.
        if (items != null) {
            items.clear();
            items = null;
        }

        if (resultsAdapter != null) {
            resultsAdapter.notifyDataSetChanged();
            resultsAdapter = null;
        }

        // The pool, animator, layout manager and adapter are detached from the recycler view
        // before the field is cleared.
        if (resultsRecyclerView != null) {
            resultsRecyclerView.getRecycledViewPool().clear();
            resultsRecyclerView.setItemAnimator(null);
            resultsRecyclerView.setLayoutManager(null);
            resultsRecyclerView.removeAllViews();
            resultsRecyclerView.setAdapter(null);
            resultsRecyclerView = null;
        }

        if (recentSearchLayout != null) {
            recentSearchLayout.removeAllViews();
            recentSearchLayout = null;
        }
        super.onDestroyView();

    }

    /**
     * Each call creates a new SearchSuggestionsTask, so every reload from onTextChanged starts its
     * own fetch. Popular searches pass "popularSearch", while loadRecentSearches uses the other
     * mode with no arguments.
     */
    public void loadPopularSearches() {
        SearchSuggestionsTask task = new SearchSuggestionsTask(this, 1, 0);
        task.execute(new String[]{"popularSearch"});

    }

    public void loadRecentSearches() {
        SearchSuggestionsTask task = new SearchSuggestionsTask(this, 0, 0);
        task.execute(new Void[0]);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Unlocks the drawer each time the fragment becomes visible again, matching what
        // onCreateView does on creation.
        if (!hidden && getActivity() instanceof SearchDetailBase_Activity)
            ((SearchDetailBase_Activity) getActivity()).unlockDrawer();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The decisions below depend on the trimmed length, so leading and trailing spaces never
        // count toward the three-character threshold.
        String textUser = s.toString().trim();
        if (textUser.length() > 0) {
            clearSearchButton.setVisibility(View.VISIBLE);
            // For example, typing "abc" hides the recent and results lists, shows "see results"
            // for "abc", empties the list and schedules a search in 500 ms. Typing "abcd" before
            // then cancels that timer, so only the "abcd" search runs.
            if (textUser.length() > 2) {

                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setEnabled(true);
                }

                seeMoreResults.setVisibility(View.VISIBLE);
                seeMoreResults.setText(getString(R.string.search_see_results, textUser));
                recentSearchLayout.setVisibility(View.GONE);
                resultsRecyclerView.setVisibility(View.GONE);
                if (debounceTimer != null) {
                    debounceTimer.cancel();
                }
                if (items != null) {
                    items.clear();
                    resultsAdapter.notifyDataSetChanged();
                }

                // The old Timer is cancelled and a new one created, because a cancelled Timer
                // cannot take the new SearchDelayTask.
                debounceTimer.cancel();
                debounceTimer = new Timer();
                debounceTimer.schedule(new SearchDelayTask(this, textUser, 2), 500);
                ((View) rootViewRef.get()).findViewById(R.id.popularSearchll).setVisibility(View.GONE);
            } else {
                seeMoreResults.setVisibility(View.GONE);
                seeMoreResults.setText("");
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                    swipeRefreshLayout.setEnabled(false);
                }

                if (debounceTimer != null) {
                    debounceTimer.cancel();
                }

                // Reload popular and recent searches
                if (before != count) {
                    loadPopularSearches();
                    loadRecentSearches();
                }
            }
        } else {
            // Once the trimmed text is empty, only the clear button is hidden here; the lists and
            // the timer are left as they are.
            clearSearchButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onPause() {
        // Hides the keyboard whenever the fragment pauses, and onStop hides it again.
        AppPreferences.getInstance();
        searchEditText.getText().toString().trim();
        AppUtils.hideKeyboard(searchEditText);
        super.onPause();
    }

    @Override
    public void onStop() {
        AppUtils.hideKeyboard(searchEditText);
        super.onStop();
    }

}
