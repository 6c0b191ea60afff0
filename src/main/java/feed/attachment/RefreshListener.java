/*
 * Reloads the file search of AllFiles_Fragment when the user pulls to refresh. It marks the
 * fragment as loading and, only while online, empties its item and backup lists. It then asks the
 * view model to load the search with the fragment's root directory, item type, site, tab and file
 * type, online or not.
 */
package feed.attachment;

import app.util.AppUtils;

import com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.AllFiles_Fragment;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

import java.util.ArrayList;

public final class RefreshListener implements PullRefreshLayout.OnRefreshListener {
    public final AllFiles_Fragment fragment;

    public RefreshListener(AllFiles_Fragment allFiles_Fragment) {
        this.fragment = allFiles_Fragment;
    }

    @Override // com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        AllFiles_Fragment fragment = this.fragment;
        fragment.loading = true;
        if (AppUtils.isNetworkAvailable()) {
            // Offline, both lists keep their old items while the load is still requested.
            ArrayList arrayList = fragment.items;
            if (arrayList != null) {
                arrayList.clear();
            }
            ArrayList arrayList2 = fragment.backupItems;
            if (arrayList2 != null) {
                arrayList2.clear();
            }
        }
        // getArguments() must be non-null here. A missing "rootDirectory" or "itemType" key is
        // passed on as null.
        fragment.viewModel.loadSearch(fragment.getArguments().getString("rootDirectory"), fragment.getArguments().getString("itemType"), fragment.siteId, fragment.tabType, null, "", fragment.fileType);
    }

    @Override // com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout.OnRefreshListener
    public final void onRefreshDistance(int i, float f) {
    }
}
