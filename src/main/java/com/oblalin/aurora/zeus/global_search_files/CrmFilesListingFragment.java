/*
 * Shows a searched list of CRM files. The base class first lays out the constructor's items, or an
 * empty or error panel. onCreateView then sets a quoted search term and a quoted file type,
 * attaches pull-to-refresh and two scroll listeners, and obtains a PagedSearchViewModel whose
 * results are observed while the view lives. The listeners and the observer receive this fragment
 * and read or change its public fields, including nextPage and isSearching, so those fields form
 * the paging state they share.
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

import okio.v;

import app.files.paging.FilesListingScrollListener;
import app.files.paging.CrmFilesRefreshListener;

import app.search3.PagedSearchViewModel;

import app.album.viewmodel.RepositoryViewModelFactory;

import app.events.bus.SiteEventBus;

public class CrmFilesListingFragment extends FileListingBaseFragment {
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
    public PagedSearchViewModel viewModel;
    public a1_2 listObserver;

    /**
     * searchTerm must not be null, since onCreateView calls replace on it; items is shared with
     * the base class rather than copied.
     */
    public CrmFilesListingFragment(List items, int errorCode, int accountId, String searchTerm) {
        super(errorCode,items);
        initialItems = items;
        this.accountId = accountId;
        this.searchTerm = searchTerm;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(layoutInflater, container, savedInstanceState);
        // For example, the term a"b becomes "a\"b", with the inner quote escaped and outer quotes
        // added.
        quotedSearchTerm = "\"" + searchTerm.replace("\"", "\\\"") + "\"";
        // A fixed literal that already carries its quotes, so unlike the search term it needs no
        // escaping.
        quotedFileType = "\"CrmFile\"";
        pullRefreshLayout.setOnRefreshListener(new CrmFilesRefreshListener(this));
        // Added before dataSource, so RecyclerView calls it first on every scroll event.
        recyclerView.addOnScrollListener(new s_2(CrmFilesListingFragment.this, 14));
        dataSource = new FilesListingScrollListener(1, layoutManager, this);
        recyclerView.addOnScrollListener(dataSource);
        RepositoryViewModelFactory repositoryViewModelFactory = new RepositoryViewModelFactory("crmFileListing", 2);
        ViewModelProvider viewModelProvider = new ViewModelProvider(getViewModelStore(), repositoryViewModelFactory);
        viewModel = viewModelProvider.get(PagedSearchViewModel.class);
        // Must exist before the observe call below, which registers this exact instance.
        listObserver = new a1_2(CrmFilesListingFragment.this, 10);
        // Must be assigned before observe, which subscribes to whatever this field holds at that
        // moment.
        viewModel.resultsLiveData = v.T(viewModel.statusLiveData, new SiteEventBus(viewModel));
        viewModel.resultsLiveData.observe(getViewLifecycleOwner(), listObserver);
        return rootView;
    }

    /**
     * The system uses this constructor when it recreates the fragment: accountId then stays -1,
     * searchTerm stays empty and items stays null, so the base shows the empty state.
     */
    public CrmFilesListingFragment() {
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
}
