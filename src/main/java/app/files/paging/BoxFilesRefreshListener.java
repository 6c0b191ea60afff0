/*
 * Handles pull-to-refresh for a file listing fragment. When the network is up and no refresh is
 * pending, it resets the data source, marks a refresh as pending, clears the items and turns on
 * the adapter's progress row. It then reruns the view model search with the stored quoted term and
 * account. Otherwise it stops the refresh indicator, and if the network is down it also shows a
 * network error.
 */
package app.files.paging;

import com.oblalin.aurora.zeus.NetworkActivity;
import com.oblalin.aurora.zeus.global_search_files.BoxFilesListingFragment;
import com.oblalin.aurora.zeus.views.pullrefreshlayout.PullRefreshLayout;

import app.common.CommonUtils;
import util.AppUtils;

public final class BoxFilesRefreshListener implements PullRefreshLayout.OnRefreshListener {
    public final BoxFilesListingFragment fragment;

    public BoxFilesRefreshListener(BoxFilesListingFragment boxFilesListingFragment) {
        this.fragment = boxFilesListingFragment;
    }

    @Override
    public final void onRefresh() {
        // pendingRefresh blocks a second search from starting while one is running. This listener
        // only ever sets it to true.
        if (AppUtils.isNetworkAvailable() && !this.fragment.pendingRefresh) {
            this.fragment.dataSource.resetState();
            this.fragment.pendingRefresh = true;
            if (this.fragment.items != null) {
                this.fragment.items.clear();
            }
            this.fragment.adapter.showProgress = this.fragment.pendingRefresh;
            this.fragment.isSearching = true;
            this.fragment.viewModel.searchBox(this.fragment.quotedSearchTerm, this.fragment.accountId, true);
        } else {
            // Re-enables the layout and stops the spinner, so a skipped refresh does not leave the
            // indicator running.
            if (this.fragment.pullRefreshLayout != null) {
                this.fragment.pullRefreshLayout.setEnabled(true);
                this.fragment.pullRefreshLayout.setRefreshing(false);
            }
            if (!AppUtils.isNetworkAvailable()) {
                CommonUtils.showZeusNetworkError("ERROR_INTERNETCONNECTION", (NetworkActivity) this.fragment.requireActivity());
            }
        }
    }

    @Override
    public final void onRefreshDistance(int i, float f) {
    }
}
