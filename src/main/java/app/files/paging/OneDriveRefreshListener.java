/*
 * Handles pull-to-refresh for a file listing fragment. When online with no pending refresh, it
 * resets the data source, sets the pending flag, clears any items, shows the progress row and
 * calls searchOneDrive with the quoted term and account. When the refresh is skipped, it stops the
 * spinner, and it reports a connection error only if the network is down.
 */
package app.files.paging;

import com.oblalin.aurora.zeus.NetworkActivity;
import com.oblalin.aurora.zeus.global_search_files.OneDriveFilesListingFragment;
import com.oblalin.aurora.zeus.views.pullrefreshlayout.PullRefreshLayout;

import app.common.CommonUtils;
import util.AppUtils;

public final class OneDriveRefreshListener implements PullRefreshLayout.OnRefreshListener {
    public final OneDriveFilesListingFragment fragment;

    public OneDriveRefreshListener(OneDriveFilesListingFragment oneDriveFilesListingFragment) {
        this.fragment = oneDriveFilesListingFragment;
    }

    @Override
    public final void onRefresh() {
        if (AppUtils.isNetworkAvailable() && !this.fragment.pendingRefresh) {
            this.fragment.dataSource.resetState();
            this.fragment.pendingRefresh = true;
            // items may be null. Then there is nothing to clear, and the search still runs.
            if (this.fragment.items != null) {
                this.fragment.items.clear();
            }
            this.fragment.adapter.showProgress = this.fragment.pendingRefresh;
            this.fragment.isSearching = true;
            this.fragment.viewModel.searchOneDrive(this.fragment.quotedSearchTerm, this.fragment.accountId, true);
        } else {
            if (this.fragment.pullRefreshLayout != null) {
                this.fragment.pullRefreshLayout.setEnabled(true);
                this.fragment.pullRefreshLayout.setRefreshing(false);
            }
            // Being offline is the only case that shows an error. A skip caused only by
            // pendingRefresh is silent.
            if (!AppUtils.isNetworkAvailable()) {
                CommonUtils.showZeusNetworkError("ERROR_INTERNETCONNECTION", (NetworkActivity) this.fragment.requireActivity());
            }
        }
    }

    @Override
    public final void onRefreshDistance(int i, float f) {
    }
}
