/*
 * Shows a searched list of Box files. The base class first builds either the list or an empty or
 * error panel from the items given to the constructor. onCreateView then attaches a
 * pull-to-refresh listener, a paging scroll listener and a BoxSearchViewModel, and observes the
 * view model's results while the view lives. The listeners and the observer each receive this
 * fragment and work through its public fields, such as isSearching, dataSource and
 * quotedSearchTerm.
 */
package com.oblalin.aurora.zeus.global_search_files;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.a1_2;

import java.util.List;

import app.search3.BoxSearchViewModel;

import app.album.viewmodel.RepositoryViewModelFactory;

import okio.v;

import app.files.paging.BoxFilesRefreshListener;
import app.files.paging.FilesListingScrollListener;

import app.events.bus.PollingEventBus;

/**
 * This is a fragment class corresponding to a paged list view of Files from a connected Box.
 * The content is fetched using the BoxSearchViewModel.
 */
public class BoxFilesListingFragment extends FileListingBaseFragment {
    /**
     * Holds the same list object that the base class stores in items, under a second name.
     */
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
    public BoxSearchViewModel viewModel;
    public a1_2 listObserver;

    /**
     * searchTerm must not be null, because onCreateView calls replace on it.
     */
    public BoxFilesListingFragment(List items, int errorCode, String accountId, String searchTerm) {
        super(errorCode,items);
        initialItems = items;
        this.accountId = accountId;
        this.searchTerm = searchTerm;
    }


    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        // Must run first: the superclass inflates the layout and assigns pullRefreshLayout,
        // recyclerView and layoutManager, which are all used below.
        View rootView = super.onCreateView(layoutInflater, container, savedInstanceState);
        // Escapes each double quote and wraps the whole term in quotes; for example, the term my
        // "doc" becomes "my \"doc\"".
        quotedSearchTerm = "\"" + searchTerm.replace("\"", "\\\"") + "\"";
        pullRefreshLayout.setOnRefreshListener(new BoxFilesRefreshListener(this));
        dataSource = new FilesListingScrollListener(0, layoutManager, this);
        recyclerView.addOnScrollListener(dataSource);
        RepositoryViewModelFactory repositoryViewModelFactory = new RepositoryViewModelFactory("boxFileListing", 2);
        // Uses this fragment's own store, so a recreated view gets back the same view model and
        // only its resultsLiveData is assigned again.
        ViewModelProvider viewModelProvider = new ViewModelProvider(getViewModelStore(), repositoryViewModelFactory);
        viewModel = viewModelProvider.get(BoxSearchViewModel.class);
        listObserver = new a1_2(BoxFilesListingFragment.this, 9);
        viewModel.resultsLiveData = v.T(viewModel.statusLiveData, new PollingEventBus(viewModel));
        // Because the observer is tied to the view's lifecycle owner, it is removed when the view
        // is destroyed, so recreating the view does not stack observers.
        viewModel.resultsLiveData.observe(getViewLifecycleOwner(), listObserver);
        return rootView;
    }

    public BoxFilesListingFragment() {
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
}
