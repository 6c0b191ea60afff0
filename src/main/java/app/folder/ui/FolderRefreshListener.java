/*
 * Handles pull-to-refresh for FolderFragment. When a load can start, it clears the item list and
 * the empty-state views and asks the view model for a fresh search; otherwise it resets the
 * refresh state and shows a connection error if offline.
 */
package app.folder.ui;

import android.view.View;
import app.util.AppUtils;

import com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.Folder.FolderFragment;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

public final class FolderRefreshListener implements PullRefreshLayout.OnRefreshListener {
    public final FolderFragment fragment;

    public FolderRefreshListener(FolderFragment folderFragment) {

        this.fragment = folderFragment;
    }

    @Override
    public final void onRefresh() {
        // A load starts only when online and autoRefresh is true; clearing the flag makes a second
        // pull, made before it is set true again, take the else branch.
        if (AppUtils.isNetworkAvailable() && this.fragment.autoRefresh) {
            if (this.fragment.items != null) {
                this.fragment.items.clear();
            }
            this.fragment.refreshImageView.setVisibility(View.GONE);
            this.fragment.noResultsText.setVisibility(View.GONE);
            this.fragment.noDataLayout.setVisibility(View.GONE);
            this.fragment.autoRefresh = false;
            if (this.fragment.pendingId != null) {
                this.fragment.pendingId = null;
            }

            // The fragment must have arguments set; loadSearch receives rootDirectory first, then
            // siteId, then id.
            String string = this.fragment.getArguments().getString("siteId");
            String str1 = this.fragment.getArguments().getString("rootDirectory");
            String str2 = this.fragment.getArguments().getString("id");
            this.fragment.viewModel.loadSearch(str1, string, str2, this.fragment.tabType, null, "", this.fragment.fileType);
        } else {
            // Re-arms the flag and stops the spinner, so the next pull can start a load.
            this.fragment.autoRefresh = true;
            if (this.fragment.refreshLayout != null) {
                this.fragment.refreshLayout.setEnabled(true);
                this.fragment.refreshLayout.setRefreshing(false);
            }
            if (!AppUtils.isNetworkAvailable()) {
                // Treats a null item list as empty, like the branch above.
                this.fragment.showErrorView(new Throwable("ERROR_INTERNETCONNECTION"), this.fragment.items != null ? this.fragment.items.size() : 0, this.fragment.noDataLayout, this.fragment.noResultsTextView, this.fragment.noResultsText);
            }
        }
    }

    @Override
    public final void onRefreshDistance(int n, float f) {
    }
}
