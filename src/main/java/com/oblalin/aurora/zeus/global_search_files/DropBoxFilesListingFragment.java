/*
 * Shows a searched list of Dropbox files. After the base class has built the list or a no-data
 * panel, onCreateView derives a quoted search term and a quoted file type. It then hooks up a
 * refresh listener and two scroll listeners, and observes a SectionSearchViewModel whose results
 * are rebuilt each time the view is created. The listeners and the observer all receive this
 * fragment, so the paging fields (nextPage, isSearching and the base class's loading state) are
 * the state they share.
 */
package com.oblalin.aurora.zeus.global_search_files;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.a1_2;
import androidx.recyclerview.widget.s_2;

import java.util.List;

import app.search3.SectionSearchViewModel;

import app.album.viewmodel.RepositoryViewModelFactory;

import okio.v;

import app.files.paging.FilesListingScrollListener;
import app.files.paging.DropBoxFilesRefreshListener;

import app.handlers.EventMapper;

public class DropBoxFilesListingFragment extends FileListingBaseFragment {
    public List initialItems;
    public FilesListingScrollListener dataSource;
    public boolean isSearching = false;
    /** The number of the next page, -1 when there is none. */
    public int nextPage = -1;
    /** The list observer's names: the scroll listener, and firstPage for a fresh search (isSearching). */
    public FilesListingScrollListener getScrollListener() { return dataSource; }
    public boolean getFirstPage() { return isSearching; }
    public void setFirstPage(boolean firstPage) { isSearching = firstPage; }
    public int accountId = -1;
    public String searchTerm = "";
    public String quotedSearchTerm;
    public String quotedFileType = "";
    public SectionSearchViewModel viewModel;
    public a1_2 listObserver;

    /**
     * The list is shared with the base class, not copied, and searchTerm must be non-null because
     * onCreateView calls replace on it.
     */
    public DropBoxFilesListingFragment(List items, int errorCode, int accountId, String searchTerm) {
        super(errorCode,items);
        initialItems = items;
        this.accountId = accountId;
        this.searchTerm = searchTerm;
    }


    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs first because the superclass assigns the views and the layoutManager that the
        // following lines use.
        View rootView = super.onCreateView(layoutInflater, container, savedInstanceState);
        // Quotes are escaped and the term is wrapped: the term say "hi" becomes "say \"hi\"".
        quotedSearchTerm = "\"" + searchTerm.replace("\"", "\\\"") + "\"";
        // A literal with its quotes already included, so no escaping is applied.
        quotedFileType = "\"DropboxFile\"";
        pullRefreshLayout.setOnRefreshListener(new DropBoxFilesRefreshListener(this));
        // Registered ahead of dataSource, so it sees each scroll event before the paging listener
        // does.
        recyclerView.addOnScrollListener(new s_2(DropBoxFilesListingFragment.this, 15));
        dataSource = new FilesListingScrollListener(2, layoutManager, this);
        recyclerView.addOnScrollListener(dataSource);
        RepositoryViewModelFactory repositoryViewModelFactory = new RepositoryViewModelFactory("dropboxFileListing", 2);
        // Tied to this fragment's own ViewModelStore, so after a view is recreated the same
        // SectionSearchViewModel instance is returned.
        ViewModelProvider viewModelProvider = new ViewModelProvider(getViewModelStore(), repositoryViewModelFactory);
        viewModel = viewModelProvider.get(SectionSearchViewModel.class);
        listObserver = new a1_2(DropBoxFilesListingFragment.this, 11);
        // Replaces resultsLiveData on every view creation; it has to be set before the observe
        // call below.
        viewModel.resultsLiveData = v.T(viewModel.statusLiveData, new EventMapper(viewModel));
        // The view lifecycle owner removes this observer when the view is destroyed.
        viewModel.resultsLiveData.observe(getViewLifecycleOwner(), listObserver);
        return rootView;
    }

    /**
     * When the system rebuilds the fragment through this constructor, accountId stays -1 and items
     * stays null, so the empty state is shown.
     */
    public DropBoxFilesListingFragment() {
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
}
