/*
 * Handles pull-to-refresh for a file listing fragment. When online with no refresh pending, it
 * resets paging, clears the items, shows the adapter's progress row and reruns the paged search
 * with the stored quoted term, quoted file type and account. Otherwise it only resets the refresh
 * indicator.
 */
package app.files.paging;

import com.oblalin.aurora.zeus.global_search_files.CrmFilesListingFragment;
import com.oblalin.aurora.zeus.views.pullrefreshlayout.PullRefreshLayout;

import util.AppUtils;

public final class CrmFilesRefreshListener implements PullRefreshLayout.OnRefreshListener {
    public final CrmFilesListingFragment fragment;

    public CrmFilesRefreshListener(CrmFilesListingFragment crmFilesListingFragment) {
        this.fragment = crmFilesListingFragment;
    }

    @Override
    public final void onRefresh() {
        if (AppUtils.isNetworkAvailable() && !this.fragment.pendingRefresh) {
            this.fragment.dataSource.resetState();
            this.fragment.pendingRefresh = true;
            if (this.fragment.items != null) {
                this.fragment.items.clear();
            }
            this.fragment.adapter.showProgress = this.fragment.pendingRefresh;
            this.fragment.isSearching = true;
            this.fragment.viewModel.searchPaged(this.fragment.quotedSearchTerm, this.fragment.quotedFileType, this.fragment.accountId, true);
        } else if (this.fragment.pullRefreshLayout != null) {
            this.fragment.pullRefreshLayout.setEnabled(true);
            this.fragment.pullRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public final void onRefreshDistance(int i, float f) {
    }
}
