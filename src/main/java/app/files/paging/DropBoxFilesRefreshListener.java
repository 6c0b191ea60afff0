/*
 * Handles pull-to-refresh for a file listing fragment. When the network is up and no refresh is
 * pending, it resets the data source, clears the items, shows the progress row and calls
 * searchSection with the quoted term, quoted file type and account. Any other case just re-enables
 * the layout and stops the spinner.
 */
package app.files.paging;

import com.oblalin.aurora.zeus.global_search_files.DropBoxFilesListingFragment;
import com.oblalin.aurora.zeus.views.pullrefreshlayout.PullRefreshLayout;

import util.AppUtils;

public final class DropBoxFilesRefreshListener implements PullRefreshLayout.OnRefreshListener {
    public final DropBoxFilesListingFragment fragment;

    public DropBoxFilesRefreshListener(DropBoxFilesListingFragment dropBoxFilesListingFragment) {
        this.fragment = dropBoxFilesListingFragment;
    }

    @Override
    public final void onRefresh() {
        // The network check and the pending flag are tested together. If either fails, the search
        // is skipped and no error message is shown.
        if (AppUtils.isNetworkAvailable() && !this.fragment.pendingRefresh) {
            this.fragment.dataSource.resetState();
            this.fragment.pendingRefresh = true;
            if (this.fragment.items != null) {
                this.fragment.items.clear();
            }
            this.fragment.adapter.showProgress = this.fragment.pendingRefresh;
            this.fragment.isSearching = true;
            this.fragment.viewModel.searchSection(this.fragment.quotedSearchTerm, this.fragment.quotedFileType, this.fragment.accountId, true);
        } else if (this.fragment.pullRefreshLayout != null) {
            this.fragment.pullRefreshLayout.setEnabled(true);
            this.fragment.pullRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public final void onRefreshDistance(int i, float f) {
    }
}
