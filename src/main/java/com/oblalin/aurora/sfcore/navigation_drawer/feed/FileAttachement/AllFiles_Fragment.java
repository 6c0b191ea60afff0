/*
 * Shows a searchable, paged list of attachable files for one tab ("all" or "owned_by_me") and one
 * file source. newInstance stores tabType and fileType as arguments. onCreateView reads them,
 * wires the views, adapters and listeners, then asks a SearchViewModel for the first page; the
 * mapped results arrive through the observer registered on viewModel.results. items is the list
 * drawn by FileListAdapter, and resetList copies backupItems back into it. The listener-bridge
 * subscription lasts from onCreateView to onDestroyView, while the app event bus subscription
 * lasts only from onResume to onPause.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement;

import androidx.lifecycle.ViewModelProvider;
import feed.attachment.FileListAdapter;
import feed.attachment.FragmentClickListener;
import feed.attachment.FragmentEventConsumer;
import feed.attachment.RefreshListener;

import util.AppUtils;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.b3_2;
import androidx.appcompat.widget.f2_2;
import androidx.appcompat.widget.x2_2;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.a1_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DefaultItemAnimator;

import app.core.ads.ListenerBridge;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.utils.BaseFragment;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

import analytics.AnalyticsTracker;
import app.analytics.FileSource;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import app.home2.FeedDataLoadTask;

import okio.v;

import app.polls.SearchViewModel;

import app.pagination.PagingActionRunner;

import app.filters.adapters.PeopleSearchAdapter;

import app.core.state.AppPreferences;

import bus.AppEventBus;

import app.album.viewmodel.RepositoryViewModelFactory;

import base.AppContext;

import data.ResultMapper;

import app.tasks.SwitchRunnable;

public class AllFiles_Fragment extends BaseFragment implements TextWatcher {

    public static final int defaultIndex = 0;
    public static final int sharedState = 0;

    public PeopleSearchAdapter suggestionAdapter;

    /**
     * Paging scroll listener built from layoutManager and 8. resetList calls resetState on it
     * whenever it restores the saved list.
     */
    public PagingActionRunner scrollListener;
    /**
     * Used by resetList after a restore: the list scrolls to scrollPosition + 1 only when items
     * holds at least scrollPosition + 1 entries. For example, scrollPosition 4 with 10 items
     * scrolls to position 5.
     */
    public int                   scrollPosition   = 0;
    public LinearLayout          recentSearchLayout;
    public TextView noResultsText;
    public TextView noResultsDetailText;
    public FragmentActivity                   activity;
    public ArrayList                          suggestions;
    /**
     * Handed to FileListAdapter and refilled in place: reloadList clears it, and resetList
     * replaces its contents with backupItems.
     */
    public ArrayList items;
    public ArrayList backupItems;
    public LinearLayoutManager layoutManager;
    public String      searchQuery       = "";
    public String      tabType;
    public String      fileType;
    public String      searchText        = "";
    /**
     * While false, hideEmptyState also hides the recent-search layout. reloadList and
     * showResultList reset it to false.
     */
    public boolean     hasResults        = false;
    /**
     * All view lookups in onCreateView go through this weak reference, while the local rootView
     * keeps the inflated tree alive until it is returned.
     */
    public WeakReference<View> viewRef;
    /**
     * Set to true just before each loadSearch request, both in onCreateView and in reloadList.
     */
    public boolean             loading           = true;
    public ProgressBar         progressBar;
    public PullRefreshLayout      swipeRefreshLayout;
    public EditText               searchEditText;
    public TextView               cancelButton;
    public ImageView              clearSearchButton;
    public RecyclerView           recyclerView;
    public FileListAdapter        fileAdapter;
    public TextView               seeMoreText;
    public RelativeLayout         emptyLayout;
    public a1_2 observer;
    /**
     * Holds the listener-bridge subscription. onDestroyView uses clear rather than dispose, so the
     * container can accept a new subscription when the view is created again.
     */
    public final CompositeDisposable disposable  = new CompositeDisposable();
    /**
     * Set in onResume, then disposed and nulled in onPause, so there is at most one event bus
     * subscription while the fragment is resumed.
     */
    private Disposable eventBusDisposable;
    /**
     * Stays empty unless the itemType argument is "site", in which case it takes the "id"
     * argument. It is passed to every loadSearch call.
     */
    public String                 siteId            = "";
    /** Token of the next page to request; "0" asks for the first page and, once loaded, means no more pages. */
    public String                 nextPageToken     = "0";
    public SearchViewModel viewModel;
    public AllFiles_Fragment() {
    }

    /**
     * Always stores an empty itemType, so a fragment built here keeps siteId empty. No
     * "rootDirectory" is stored either, so Bundle.getString gives loadSearch null for it.
     */
    public static AllFiles_Fragment newInstance(String tabType, String fileType) {
        AllFiles_Fragment allFiles_fragment = new AllFiles_Fragment();
        Bundle args = new Bundle();
        args.putString("tabType", tabType);
        args.putString("fileType", fileType);
        args.putString("itemType", "");
        allFiles_fragment.setArguments(args);
        return allFiles_fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Requires arguments containing both tabType and fileType, which newInstance provides. A
        // fragment built with the bare constructor and no arguments fails here.
        tabType = getArguments().getString("tabType");
        fileType = getArguments().getString("fileType");
        // isValidText runs first, so a missing itemType short-circuits before equalsIgnoreCase is
        // called.
        if (AppUtils.isValidText(getArguments().getString("itemType")) && getArguments().getString("itemType").equalsIgnoreCase("site")) {
            siteId = getArguments().getString("id");
        }
        new FeedDataLoadTask(this);

        // Screen tracking here covers only the "all" tab. The "owned_by_me" tab is tracked in
        // setUserVisibleHint when it becomes visible.
        if (tabType.equalsIgnoreCase("all")) {
            if (fileType.equalsIgnoreCase("intranet")) {
                AnalyticsTracker.getInstance().trackScreen(getActivity(), FileSource.Intranet_AllFiles.toString(), null);
            } else if (fileType.equalsIgnoreCase("crm")) {
                AnalyticsTracker.getInstance().trackScreen(getActivity(), FileSource.CRM_AllFiles.toString(), null);
            }  else if (AppUtils.isGoogleDriveLink (fileType)) {
                AnalyticsTracker.getInstance ().trackScreen (getActivity (), FileSource.GoogleDrive_AllFiles.toString (),null);
            }
        }

        View rootView = inflater.inflate(R.layout.sf_feed_files_attachment_searching, null);

        viewRef = new WeakReference<>(rootView);

        progressBar = viewRef.get().findViewById(R.id.progress_bar_top_detail);
        // One brand-colour tint list is applied to the progress, background and indeterminate
        // tints of the spinner.
        ColorStateList colorStateList = ColorStateList.valueOf(AppPreferences.getBrandColorInt());
        progressBar.setProgressTintList(colorStateList);
        progressBar.setBackgroundTintList(colorStateList);
        progressBar.setIndeterminateTintList(colorStateList);
        progressBar.setIndeterminate(true);
        AppUtils.tintDrawableSystemGrey1(R.drawable.close_people, activity);

        swipeRefreshLayout = (PullRefreshLayout) viewRef.get().findViewById(R.id.activity_main_swipe_refresh_layout);

        swipeRefreshLayout.setOnRefreshListener(new RefreshListener(this));

        cancelButton = (TextView) viewRef.get().findViewById(sdk.pendo.io.R.id.cancel_action);
        emptyLayout = viewRef.get().findViewById(R.id.rLayoutNodataAvailable);
        recentSearchLayout = viewRef.get().findViewById(R.id.recentSearch_TextView_RL);
        noResultsText = viewRef.get().findViewById(R.id.noresultstextview);
        noResultsDetailText = viewRef.get().findViewById(R.id.noresultstextviewText);
        seeMoreText = viewRef.get().findViewById(R.id.textViewseemore_results);
        searchEditText = viewRef.get().findViewById(R.id.postCommentEditText);
        searchEditText.setHint(getString(R.string.peopleFilter_search___));

        // Setting Colors
        searchEditText.getCompoundDrawablesRelative()[0].setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(activity, R.color.systemgrey2), PorterDuff.Mode.SRC_IN));
        clearSearchButton = viewRef.get().findViewById(R.id.clearsearch);

        // New lists are created on every view creation, and the adapters below are built around
        // them.
        items = new ArrayList<>();
        backupItems = new ArrayList<>();
        suggestions = new ArrayList<>();

        recyclerView = viewRef.get().findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);

        if (AppContext.isTablet) {
            // use a linear layout manager
            layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);

        } else {

            layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);

        }

        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // With change animations off and a change duration of 0, updated rows redraw immediately
        // instead of cross-fading.
        if (recyclerView.getItemAnimator() instanceof DefaultItemAnimator) {
            ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        recyclerView.getItemAnimator().setChangeDuration(0);

        items.clear();
        fileAdapter = new FileListAdapter(tabType, fileType, this, items);
        suggestionAdapter = new PeopleSearchAdapter(this, suggestions, 1);
        recyclerView.setAdapter(fileAdapter);
        // The "see more" text starts disabled and greyed out, and it is hidden again whenever the
        // list or a query changes.
        seeMoreText.setEnabled(false);
        seeMoreText.setTextColor(getResources().getColor(R.color.systemgrey3));
        clearSearchButton.setVisibility(View.GONE);
        // The clear and cancel buttons share FragmentClickListener, told apart by indices 0 and 1.
        // The fragment itself receives text changes through onTextChanged.
        clearSearchButton.setOnClickListener(new FragmentClickListener(this, 0));
        searchEditText.setOnTouchListener(new f2_2(this, 3));
        searchEditText.setOnFocusChangeListener(new x2_2(this, 1));
        searchEditText.addTextChangedListener(this);
        cancelButton.setOnClickListener(new FragmentClickListener(this, 1));
        // The ViewModel is scoped to this fragment's own ViewModelStore, so each tab fragment gets
        // a separate SearchViewModel, built by the factory for "attachRepository".
        viewModel = new ViewModelProvider(getViewModelStore (),
                                                                new RepositoryViewModelFactory ("attachRepository", 0))
                .get(SearchViewModel.class);
        observer = new a1_2(this, 5);
        // The observer is attached to the mapped results, so each request loadSearch posts to
        // viewModel.requestTrigger reaches the UI through ResultMapper.
        viewModel.results = v.T(viewModel.requestTrigger, new ResultMapper(viewModel));
        // Observing with the view lifecycle owner stops delivery once the view is destroyed, so a
        // new observer is registered on each onCreateView.
        viewModel.results.observe(getViewLifecycleOwner(), observer);
        // Shows the loading state before the first request: the empty state, list and "see more"
        // are hidden and the progress bar is shown. The request then sends an empty search string.
        hideEmptyState();
        recyclerView.setVisibility(View.GONE);
        seeMoreText.setVisibility(View.GONE);
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        loading = true;
        viewModel.loadSearch(getArguments().getString("rootDirectory"), getArguments().getString("itemType"), siteId,tabType, null, "",fileType );
        searchEditText.setOnEditorActionListener(new b3_2(this, 1));

        scrollListener = new PagingActionRunner(this, layoutManager, 8);
        // Adds the scroll listener to RecyclerView
        recyclerView.addOnScrollListener(scrollListener);

        // Each onCreateView adds a listener-bridge subscription (consumer index 1), and
        // onDestroyView clears it.
        disposable.add(
                ((PublishSubject) ListenerBridge.getInstance().subject).subscribe
                        (new FragmentEventConsumer(this,1))
        );

        return viewRef.get();
    }

    /**
     * Returns to the pre-search state. If backupItems has entries, they replace items, the list is
     * shown, paging is reset and the saved position is restored; otherwise the empty layout is
     * shown. Either way the cancel and clear buttons are hidden and the box is made unfocusable.
     * It clears the text only when shouldRetainText is false.
     */
    public void resetList(boolean shouldRetainText) {
        recyclerView.setAdapter(fileAdapter);
        if (backupItems != null && backupItems.size() > 0) {
            if (items != null) {
                items.clear();
            }
            items.addAll(backupItems);

            showResultList();
            hideEmptyState();
            scrollListener.resetState();

            if (items.size() >= scrollPosition + 1) {
                layoutManager.scrollToPosition(scrollPosition + 1);
            }
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            recentSearchLayout.setVisibility(View.GONE);
        }
        recyclerView.setAdapter(fileAdapter);
        cancelButton.setVisibility(View.GONE);
        searchEditText.setHint(getString(R.string.peopleFilter_search___));
        searchEditText.setFocusableInTouchMode(false);
        searchEditText.setFocusable(false);
        if (!shouldRetainText)
        {
            searchEditText.setText(null);
        }
        clearSearchButton.setVisibility(View.GONE);
        searchEditText.post(new SwitchRunnable(this,13));
        seeMoreText.setVisibility(View.GONE);
    }

    /**
     * Clears items and repeats the loading display from onCreateView. It then requests again using
     * the current search box text, whereas the first load sends an empty query.
     */
    public void reloadList() {
        hasResults = false;
        hideEmptyState();
        recyclerView.setVisibility(View.GONE);
        seeMoreText.setVisibility(View.GONE);
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        if (items != null) {
            items.clear();
        }
        loading = true;
        recyclerView.setAdapter(fileAdapter);
        viewModel.loadSearch(getArguments().getString("rootDirectory"), getArguments().getString("itemType"), siteId,tabType, null, searchEditText.getText().toString(),fileType);
    }




    /**
     * The empty layout is always hidden, but the recent-search layout is hidden only while
     * hasResults is false.
     */
    public void hideEmptyState() {
        emptyLayout.setVisibility(View.GONE);
        if (!hasResults) {
            recentSearchLayout.setVisibility(View.GONE);
        }
    }

    /**
     * hideEmptyState runs before hasResults is reset, so the recent-search layout keeps its
     * visibility if hasResults was true on entry.
     */
    public void showResultList() {
        hideEmptyState();
        recyclerView.setVisibility(View.VISIBLE);
        seeMoreText.setVisibility(View.GONE);
        fileAdapter.notifyDataSetChanged();
        hasResults = false;
        searchText = "";
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * Non-blank text shows the clear button. When the text becomes blank and j, the count of
     * replaced characters, is 1, a FeedDataLoadTask runs. For example, deleting the only character
     * of "a" starts the task, but clearing "abc" at once (j is 3) does not.
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int i, int j, int k) {

        if (charSequence.toString().trim().length() > 0) {
            clearSearchButton.setVisibility(View.VISIBLE);
            seeMoreText.setVisibility(View.GONE);
        } else {

            clearSearchButton.setVisibility(View.GONE);
            if (j == 1) {
                FeedDataLoadTask task = new FeedDataLoadTask(this);
                task.execute();

            }
        }

    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    /**
     * resetList(true) restores the saved list but keeps the typed text. The bridge subscription is
     * then cleared before the view is torn down.
     */
    @Override
    public void onDestroyView() {
        resetList(true);
        recyclerView.setVerticalScrollbarPosition(0);
        disposable.clear();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        eventBusDisposable = ((PublishSubject) AppEventBus.getInstance ().subject).subscribe (new FragmentEventConsumer(this,0));
    }

    @Override
    public void onPause() {
        if (eventBusDisposable != null) {
            eventBusDisposable.dispose();
            eventBusDisposable = null;
        }
        super.onPause();
    }

    /**
     * tabType is set only in onCreateView, so the null check skips visibility calls made before
     * the view exists.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser && tabType != null && tabType.equalsIgnoreCase("owned_by_me")) {
            if (fileType.equalsIgnoreCase("intranet")) {
                AnalyticsTracker.getInstance().trackScreen(getActivity(), FileSource.Intranet_OwnedByMe.toString(), null);
            } else if (fileType.equalsIgnoreCase("crm")) {
                AnalyticsTracker.getInstance().trackScreen(getActivity(), FileSource.CRM_OwnedByMe.toString(), null);
            }  else if (AppUtils.isGoogleDriveLink (fileType)) {
                AnalyticsTracker.getInstance ().trackScreen (getActivity (), FileSource.GoogleDrive_OwnedByMe.toString (),null);
            }
        }
        super.setUserVisibleHint(isVisibleToUser);
    }
}
