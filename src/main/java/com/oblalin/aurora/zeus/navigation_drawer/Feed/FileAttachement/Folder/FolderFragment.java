/*
 * Lists the files of one folder or site tab, loaded through a FileListingLoader view model whose
 * LiveData result feeds an observer. newInstance packs the launch values into arguments.
 * onCreateView reads them, logs a tab analytics event, applies the brand colour, builds a
 * FileListAdapter over items, wires the view model and starts the first load with the progress bar
 * showing. The observer, FilesListingScrollListener and FolderRefreshListener are each given this
 * fragment, and its public paging fields (items, nextPageToken, hasMore, isFirstLoad),
 * refreshItems and removeLoadMore are what they can act on.
 */
package com.oblalin.aurora.zeus.navigation_drawer.Feed.FileAttachement.Folder;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.r_2;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.a1_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import app.folder.ui.FileListAdapter;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.zeus.utils.BaseFragment;
import com.oblalin.aurora.commons.views.CustomRecyclerView;
import com.oblalin.aurora.zeus.views.pullrefreshlayout.PullRefreshLayout;

import app.viewmodel7.FileListingLoader;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import app.album.viewmodel.RepositoryViewModelFactory;

import okio.v;

import app.files.paging.FilesListingScrollListener;

import app.analytics4.FileListType;

import app.net.AppPreferences;

import app.data2.ContentLoaderFactory;

import app.analytics4.AnalyticsLogger;

import app.api.response3.BoxItem;

import app.common.CommonUtils;

import base.AppContext;


public class FolderFragment extends BaseFragment {

    public ProgressBar progressBar;
    public CustomRecyclerView recyclerView;

    public RelativeLayout noDataLayout;
    public PullRefreshLayout swipeRefreshLayout=null;
    public TextView noResultsTextView;

    /**
     * Raw list handed to the FileListAdapter; refreshItems chooses between the list and the empty
     * layout from its size.
     */
    public ArrayList items;
    public FileListAdapter adapter;
    public LinearLayoutManager layoutManager;
    public FilesListingScrollListener scrollListener;
    /**
     * The inflated root is held weakly; the local view in onCreateView keeps it reachable while
     * that method runs, and every lookup goes through viewRef.get().
     */
    public WeakReference<View> viewRef ;

    public ImageView refreshImageView;

    public FileListingLoader viewModel;

    public String tabType="", fileType="", comeFrom ="",  itemType = "";
    public TextView noResultsText;

    /**
     * Both start true, before any page has arrived.
     */
    public boolean hasMore = true, isFirstLoad = true;
    /** The token of the next page from the last response ("" when there is none). */
    public String nextPageToken = "";

    /** The list observer's name for isFirstLoad. */
    public boolean getFirstPage() { return isFirstLoad; }
    public void setFirstPage(boolean firstPage) { isFirstLoad = firstPage; }
    public a1_2 observer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivity();
    }

    /**
     * Every launch value is stored as a fragment argument, so the values survive recreation, when
     * the framework rebuilds the fragment with the same Bundle.
     */
    public static FolderFragment newInstance(String comeFrom, String itemType, String tabType,
                                             String fileType, String title, String id,
                                             String siteId, boolean isDrive, boolean isFolder) {

        FolderFragment fragment = new FolderFragment();
        Bundle args = new Bundle();
        args.putString("tabType", tabType);
        args.putString("comeFrom", comeFrom);
        args.putBoolean("isFolder", isFolder);
        args.putString("itemType", itemType);
        args.putString("fileType", fileType);
        args.putBoolean("isDrive", isDrive);
        args.putString("title", title);
        args.putString("siteId", siteId);
        args.putString("id", id);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.tabType = getArguments().getString("tabType");
        this.fileType = getArguments().getString("fileType");
        this.comeFrom = getArguments().getString("comeFrom");
        // tabType must be non-null here. "all" logs Folder_AllFiles and "owned_by_me" logs
        // Folder_OwnedByMe, both case-insensitive, and any other tab logs nothing.
        if (tabType.equalsIgnoreCase("all")) {
            FileListType event = FileListType.Folder_AllFiles;

            AnalyticsLogger.getInstance().logDelayed(getActivity(),event.toString(), null);
        } else if(tabType.equalsIgnoreCase("owned_by_me")) {
            FileListType event2 = FileListType.Folder_OwnedByMe;

            AnalyticsLogger.getInstance().logDelayed(getActivity(), event2.toString(), null);
        }

        View view = inflater.inflate(R.layout.feed_folder_fragment, null);
        viewRef = new WeakReference<>(view);
        progressBar = viewRef.get().findViewById(R.id.progress_bar_top_detail);
        // One brand-colour tint list is reused for the progress, background and indeterminate
        // tints, so the spinner matches the toolbar colour set below.
        ColorStateList colorStateList = ColorStateList.valueOf(AppPreferences.getBrandColor());
        progressBar.setProgressTintList(colorStateList);
        progressBar.setBackgroundTintList(colorStateList);
        progressBar.setIndeterminateTintList(colorStateList);
        progressBar.setIndeterminate(true);
        Toolbar toolbar = (Toolbar) viewRef.get().findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(AppPreferences.getBrandColor());
        RelativeLayout backButtonLayout = viewRef.get().findViewById(R.id.backbutton_action);
        TextView header = viewRef.get().findViewById(R.id.textviewHeader);
        header.setText(getArguments().getString("title") + "");


        backButtonLayout.setOnClickListener(view1 ->{
            getActivity().finish();
        });
        noDataLayout =viewRef.get().findViewById(R.id.rLayoutNodataAvailable);
        noResultsTextView = viewRef.get().findViewById(R.id.noresultstextview);
        items = new ArrayList();
        recyclerView = viewRef.get().findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        if (AppContext.isTablet)
            layoutManager = new LinearLayoutManager(recyclerView.getContext(), 1, false);
        else layoutManager = new LinearLayoutManager(recyclerView.getContext(), 1, false);

        recyclerView.setLayoutManager(layoutManager);
        this.swipeRefreshLayout = viewRef.get().findViewById(R.id.activity_main_swipe_refresh_layout);
        // The pull gesture is switched off, though a refresh listener is still registered at the
        // end of onCreateView.
        if (swipeRefreshLayout != null){
            swipeRefreshLayout.setEnabled(false);
        }
        refreshImageView = viewRef.get().findViewById(R.id.imageViewRefresh);
        noResultsText = viewRef.get().findViewById(R.id.noresultstextviewText);

        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // Change animations are off and their duration is zero, so rows updated through notify
        // calls redraw in place without a cross-fade.
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        if (itemAnimator instanceof DefaultItemAnimator) {
            ((DefaultItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        recyclerView.getItemAnimator().setChangeDuration(0);

        items.clear();

        String siteId = getArguments().getString("siteId");
        getArguments().getString("itemType");
        adapter = new FileListAdapter(comeFrom, siteId, tabType, fileType,this, items);
        recyclerView.setAdapter(adapter);

        // The provider is keyed to this fragment's ViewModelStore, so the same FileListingLoader
        // comes back for as long as that store lives.
        viewModel = new ViewModelProvider(this.getViewModelStore(), new RepositoryViewModelFactory("attachRepository", 2)).get(FileListingLoader.class);
        observer = new a1_2(this, 14);

        // filesResult is replaced on each view creation and observed with the view's lifecycle
        // owner, so the observer stops getting results once this view is destroyed.
        viewModel.filesResult = v.T(viewModel.filesQuery, new ContentLoaderFactory(viewModel));
        viewModel.filesResult.observe(getViewLifecycleOwner(), observer);

        // Neither the list nor the empty layout shows while the first request runs; refreshItems
        // is what later shows one of them.
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        if (progressBar != null) progressBar.setVisibility(View.VISIBLE);


        // The first request uses the same arguments the adapter received, so the list and the
        // request share one site id, tab and file type.
        viewModel.loadSiteFiles(comeFrom,getArguments().getString("siteId"),  getArguments().getString("id"), tabType,null,"",fileType,
                getArguments().getBoolean("isDrive"), getArguments().getBoolean("isFolder"));

        // Scrolling is watched through the same layoutManager the recycler uses, and the listener
        // is handed this fragment.
        scrollListener = new FilesListingScrollListener(8, layoutManager, this);
        recyclerView.addOnScrollListener(scrollListener);

        swipeRefreshLayout.setOnRefreshListener(new FolderRefreshListener(FolderFragment.this));

        return viewRef.get();
    }


    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onDestroy() {
        // Clears the click and refresh listeners and drops the view references, so the fragment
        // object no longer holds them after destruction.
        noResultsText.setOnClickListener(null);
        noResultsText=null;
        noResultsTextView.setOnClickListener(null);
        noResultsTextView = null;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.refreshListener = null;
            swipeRefreshLayout.clearAnimation();
            swipeRefreshLayout.removeAllViews();
            swipeRefreshLayout = null;
        }
        super.onDestroy();
    }


    /** Shows the items held now, or the empty layout when there are none. */
    public final void refreshItems() {
        // A null items list counts as empty.
        if (items != null && items.size() > 0) {
            noDataLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        } else {
            noDataLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    public final void removeLoadMore() {
        // The size check runs first, so an empty list never reaches elementAtOffset. The element
        // at offset -1 must be a BoxItem whose postType is "loadmore" in any letter case.
        if(items.size() > 0 && ((BoxItem) CommonUtils.elementAtOffset(items,-1)).getPostType().equalsIgnoreCase("loadmore")) {
            r_2.z(items, -1);
            // items.size() is the position the loadmore row held when the list was one longer:
            // with 11 rows it sat at index 10, and 10 is reported once 10 remain.
            adapter.notifyItemRemoved(items.size());
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

}
