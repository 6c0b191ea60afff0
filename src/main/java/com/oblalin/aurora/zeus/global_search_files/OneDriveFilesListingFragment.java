/*
 * Shows a searched list of OneDrive files. After the base class has built the list or a no-data
 * panel, onCreateView builds a quoted, escaped search term and registers a refresh listener and a
 * paging scroll listener. It then gets a OneDriveSearchViewModel from this fragment's store and
 * observes its results while the view lives. The listeners and the observer each receive this
 * fragment and share its public fields, such as dataSource and isSearching.
 */
package com.oblalin.aurora.zeus.global_search_files;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.a1_2;

import java.util.List;

import app.search3.OneDriveSearchViewModel;

import app.album.viewmodel.RepositoryViewModelFactory;

import okio.v;

import app.files.paging.FilesListingScrollListener;
import app.files.paging.OneDriveRefreshListener;

import app.handlers.DatabaseKeyHook;

public class OneDriveFilesListingFragment extends FileListingBaseFragment {
    public List initialItems;
    public FilesListingScrollListener dataSource;
    public boolean isSearching = false;
    /** The list observer's names: the scroll listener, and firstPage for a fresh search (isSearching). */
    public FilesListingScrollListener getScrollListener() { return dataSource; }
    public boolean getFirstPage() { return isSearching; }
    public void setFirstPage(boolean firstPage) { isSearching = firstPage; }
    public String accountId = "";
    public String searchTerm = "";
    public String quotedSearchTerm;
    public OneDriveSearchViewModel viewModel;
    public a1_2 listObserver;

    /**
     * Leaves items shared with the base class, and requires a non-null searchTerm, which
     * onCreateView passes to replace.
     */
    public OneDriveFilesListingFragment(List items, int errorCode, String accountId, String searchTerm) {
        super(errorCode,items);
        initialItems = items;
        this.accountId = accountId;
        this.searchTerm = searchTerm;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {

        // The superclass must run first so that pullRefreshLayout, recyclerView and layoutManager
        // are set before use.
        View rootView = super.onCreateView(layoutInflater, container, savedInstanceState);
        // For example, the term 5" disk becomes "5\" disk", with the inner quote escaped and outer
        // quotes added.
        quotedSearchTerm = "\"" + searchTerm.replace("\"", "\\\"") + "\"";
        pullRefreshLayout.setOnRefreshListener(new OneDriveRefreshListener(this));
        dataSource = new FilesListingScrollListener(4, layoutManager, this);
        recyclerView.addOnScrollListener(dataSource);
        RepositoryViewModelFactory repositoryViewModelFactory = new RepositoryViewModelFactory("oneDriveFileListing", 2);
        ViewModelProvider viewModelProvider = new ViewModelProvider(getViewModelStore(), repositoryViewModelFactory);
        // Scoped to this fragment, so the same view model instance comes back when the view is
        // created again.
        viewModel = viewModelProvider.get(OneDriveSearchViewModel.class);
        listObserver = new a1_2(OneDriveFilesListingFragment.this, 13);
        // Set on every view creation, before the observe call below subscribes to it.
        viewModel.resultsLiveData = v.T(viewModel.statusLiveData, new DatabaseKeyHook(viewModel));
        // The observer is dropped automatically when the view's lifecycle ends.
        viewModel.resultsLiveData.observe(getViewLifecycleOwner(), listObserver);
        return rootView;
    }

    /**
     * Called when the system recreates the fragment; items stays null, so the base shows the empty
     * state.
     */
    public OneDriveFilesListingFragment() {
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }
}
