/*
 * Lists the files of one folder or tab, loading them through a SearchViewModel built by
 * RepositoryViewModelFactory. newInstance packs the launch values into the arguments bundle, and
 * onCreateView reads them back. onCreateView builds the views, binds FileListAdapter to the shared
 * items list and observes viewModel.results with attachmentObserver. It also subscribes to two
 * app-wide event streams and starts the first load, then adds a paging scroll listener and a
 * pull-to-refresh listener. onResume and onPause show or hide an alert-count bar. onDestroy ends
 * the subscriptions and drops the view references, which assumes onCreateView has already run.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.Folder;

import androidx.lifecycle.ViewModelProvider;
import app.util.AppUtils;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.a1_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.core.ads.ValueStore;

import app.folder.ui.FolderClickListener;
import app.folder.ui.FileListAdapter;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.utils.BaseFragment;
import com.oblalin.aurora.sfcore.views.CustomRecyclerView;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

import app.analytics.AnalyticsTracker;
import app.analytics.FileSource;

import app.activity.ErrorLogConsumer;

import app.common.CommonUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import okio.v;

import app.polls.SearchViewModel;

import app.pagination.PagingActionRunner;

import app.core.ads.MenuHoverHandler;

import app.folder.ui.FolderRefreshListener;

import app.album.viewmodel.RepositoryViewModelFactory;

import survey.alert.SurveyAlertView;

import io.SiteFavouriteEvents;

import base.AppContext;

import app.core.state.AppPreferences;

public class FolderFragment extends BaseFragment {

    /**
     * The list object handed to the adapter; it is cleared before the adapter is built.
     */
    public ArrayList items;
    public CustomRecyclerView recyclerView;
    public RelativeLayout noDataLayout;
    /**
     * Holds the inflated root weakly; every view lookup in onCreateView goes through get().
     */
    public WeakReference<View> rootViewRef;
    public View surveyAlertView;
    public ImageView refreshImageView;
    public TextView noResultsTextView;
    public FileListAdapter adapter;
    public ProgressBar progressBar;
    public TextView noResultsText;
    public LinearLayoutManager layoutManager;
    /**
     * tabType, fileType and comeFrom start empty and are replaced with the argument values in
     * onCreateView.
     */
    public String tabType = "";
    public String fileType = "";
    public String comeFrom = "";
    public String pendingId = "";

    public SearchViewModel viewModel;
    public a1_2 attachmentObserver;
    public TextView snackbarTextView;

    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Null until onCreateView assigns it, and set back to null in onDestroy.
     */
    public PullRefreshLayout refreshLayout = null;
    public boolean autoRefresh = true;

    /**
     * Passed as the second argument to RepositoryViewModelFactory.
     */
    public static final int DEFAULT_FLAG = 0;
    public PagingActionRunner scrollListener;


    /**
     * "rootDirectory" is stored only when AppUtils.isValidText accepts it. Otherwise
     * getString("rootDirectory") later returns null, and that null reaches loadSearch.
     */
    public static FolderFragment newInstance(String rootDirectory, String comeFrom, String itemType, String tabType, String fileType, String title, String id, String siteId) {
        FolderFragment fragment = new FolderFragment();

        Bundle bundle = new Bundle();
        bundle.putString("comeFrom", comeFrom);
        bundle.putString("tabType", tabType);
        bundle.putString("itemType", itemType);
        bundle.putString("fileType", fileType);
        bundle.putString("title", title);
        bundle.putString("siteId", siteId);
        bundle.putString("id", id);

        if (AppUtils.isValidText(rootDirectory)) {
            bundle.putString("rootDirectory", rootDirectory);
        }

        fragment.setArguments(bundle);

        return fragment;
    }



    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivity();
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


        // tabType must be non-null, because the equalsIgnoreCase call below would throw on null.
        tabType = getArguments().getString("tabType");
        fileType = getArguments().getString("fileType");
        comeFrom = getArguments().getString("comeFrom");

        // Only the "all" and "owned_by_me" tabs record a screen view; other tab types record none.
        if (tabType.equalsIgnoreCase("all")) {
            AnalyticsTracker.getInstance().trackScreen(getActivity(), FileSource.Folder_AllFiles.toString(), null);
        } else if (tabType.equalsIgnoreCase("owned_by_me")) {
            AnalyticsTracker.getInstance().trackScreen(getActivity(), FileSource.Folder_OwnedByMe.toString(), null);
        }

        // Inflating with a null parent means the layout root's own layout parameters are not
        // applied until the framework attaches the view.
        rootViewRef = new WeakReference<>(inflater.inflate(R.layout.sf_feed_folder_fragment, null));
        progressBar = rootViewRef.get().findViewById(R.id.progress_bar_top_detail);
        // One brand-colour list tints the progress, background and indeterminate parts, so the bar
        // shows a single colour.
        ColorStateList colorStateList = ColorStateList.valueOf(AppPreferences.getBrandColorInt());
        progressBar.setProgressTintList(colorStateList);
        progressBar.setBackgroundTintList(colorStateList);
        progressBar.setIndeterminateTintList(colorStateList);
        progressBar.setIndeterminate(true);

        Toolbar toolbar = rootViewRef.get().findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(AppPreferences.getBrandColorInt());

        RelativeLayout backButton = rootViewRef.get().findViewById(R.id.backbutton_action);
        TextView headerTextView = rootViewRef.get().findViewById(R.id.textviewHeader);
        // The "title" argument must be non-null here, or the call throws.
        headerTextView.setText(getArguments().getString("title").toString());
        backButton.setOnClickListener(v -> {
            // Back closes the whole host activity and does not pop to a parent fragment.
            getActivity().finish();
        });

        noDataLayout = rootViewRef.get().findViewById(R.id.rLayoutNodataAvailable);
        noResultsTextView = rootViewRef.get().findViewById(R.id.noresultstextview);
        snackbarTextView = rootViewRef.get().findViewById(R.id.snackbarTextView);

        items = new ArrayList();

        recyclerView = rootViewRef.get().findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(AppContext.context);
        recyclerView.setLayoutManager(layoutManager);

        PullRefreshLayout refreshLayoutTemp = rootViewRef.get().findViewById(R.id.activity_main_swipe_refresh_layout);
        refreshLayout = refreshLayoutTemp;
        if(refreshLayout != null) {
            // Pull-to-refresh starts disabled, and nothing in this class enables it.
            refreshLayout.setEnabled(false);
        }
        refreshImageView = rootViewRef.get().findViewById(R.id.imageViewRefresh);
        noResultsText = rootViewRef.get().findViewById(R.id.noresultstextviewText);
        surveyAlertView = rootViewRef.get().findViewById(R.id.surveyAlert);

        // Turn off change animations on list updates
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        if (recyclerView.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        // A zero change duration makes updated rows redraw at once, without the cross-fade.
        recyclerView.getItemAnimator().setChangeDuration(0);
        items.clear();
        adapter = new FileListAdapter(comeFrom, getArguments().getString("siteId"), tabType, fileType, this, items);
        recyclerView.setAdapter(adapter);
        RepositoryViewModelFactory repositoryViewModelFactory = new RepositoryViewModelFactory("attachRepository", DEFAULT_FLAG);
        // Taking the model from this fragment's own ViewModelStore ties its lifetime to the
        // fragment, so a rebuilt view gets the same instance.
        viewModel = new ViewModelProvider(getViewModelStore(), repositoryViewModelFactory).get(SearchViewModel.class);
        attachmentObserver = new a1_2(this, 6);
        // Menu hover events are forwarded together with the list, progress bar and alert bar,
        // tagged "Folder". If the stream fails, the error goes to ErrorLogConsumer instead of
        // surfacing as an unhandled Rx error.
        Disposable disposable2 = MenuHoverHandler.getInstance().events.subscribe(xyz -> {

            CommonUtils.setHomeHighlightProperty(xyz, recyclerView, progressBar, snackbarTextView, "Folder");

        }, new ErrorLogConsumer(9));
        disposables.add(disposable2);

        Disposable disposable3 = ValueStore.getInstance().values.subscribe(b -> {

            // The shared bus also carries other events; only a text is shown.
            if (b instanceof CharSequence) noResultsText.setText((CharSequence) b);

        }, new ErrorLogConsumer(10));
        disposables.add(disposable3);

        // results must be assigned before the observe call on the next line. Observing with the
        // view lifecycle owner removes the observer when the view is destroyed.
        viewModel.results = v.T(viewModel.requestTrigger, new SiteFavouriteEvents(viewModel));
        viewModel.results.observe(getViewLifecycleOwner(), attachmentObserver);
        // Until the first result arrives, both the list and the empty-state layout are hidden and
        // only the progress bar shows.
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        if(progressBar!=null) progressBar.setVisibility(View.VISIBLE);
        SurveyAlertView alertView = new SurveyAlertView(surveyAlertView, this);
        alertView.loadSurveyAlerts();
        // The first request uses the same siteId, tabType and fileType that were given to the
        // adapter, so the request and the row display agree.
        viewModel.loadSearch(getArguments().getString("rootDirectory"), getArguments().getString("siteId"), getArguments().getString("id"), tabType,
                null, "", fileType);
        // The scroll listener needs the layout manager to see how far the list has scrolled; it is
        // registered only after the first request is issued.
        scrollListener = new PagingActionRunner(this, layoutManager, 9);
        recyclerView.addOnScrollListener(scrollListener);

        refreshLayout.setOnRefreshListener(new FolderRefreshListener(this));

        return rootViewRef.get();

    }

    @Override
    public final void onDestroy() {
        // clear() ends every subscription added in onCreateView but leaves the container usable.
        disposables.clear();

        // Listeners are removed before the references are dropped, so the views no longer point
        // back at this fragment.
        noResultsText.setOnClickListener(null);
        noResultsText = null;
        noResultsTextView.setOnClickListener(null);
        noResultsTextView = null;
        if (refreshLayout != null) {
            // The listener field is cleared directly, together with animations and child views,
            // before the layout reference is released.
            refreshLayout.refreshListener = null;
            refreshLayout.clearAnimation();
            refreshLayout.removeAllViews();
            refreshLayout = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // The alert bar is hidden while paused and rebuilt by updateSnackbar on resume, so its
        // count is re-read each time.
        snackbarTextView.setVisibility(View.GONE);
        super.onPause();
    }

    @Override
    public final void onResume() {
        updateSnackbar();
        super.onResume();
    }

    /**
     * Reads the alert count from AppPreferences. A count of 3, for example, is above 0, so the bar
     * gets its text from AppUtils, becomes visible and opens FolderClickListener (code 1) on tap.
     * A count of 0 hides it.
     */
    public final void updateSnackbar() {
        int snackbarCount = AppPreferences.getInstance().getAlertCount();
        if (snackbarCount > 0) {
            AppUtils.setAlertCountText(snackbarTextView);
            snackbarTextView.setVisibility(View.VISIBLE);
            snackbarTextView.setOnClickListener(new FolderClickListener(this, 1));
        } else {
            snackbarTextView.setVisibility(View.GONE);
        }
    }

}
