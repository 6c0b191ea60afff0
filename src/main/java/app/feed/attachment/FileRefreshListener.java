package app.feed.attachment;

import com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.AllFiles_Fragment;
import com.oblalin.aurora.zeus.views.pullrefreshlayout.PullRefreshLayout;

import java.util.ArrayList;

import app.common.CommonUtils;
import util.AppUtils;
import app.viewmodel7.FileListingLoader;

/**
 * Pull-to-refresh reloads from scratch: in search mode it reruns the query from page "0", and
 * otherwise it reloads the plain listing.
 */
public final class FileRefreshListener implements PullRefreshLayout.OnRefreshListener {
    public final AllFiles_Fragment fragment;

    @Override
	public final void onRefresh() {
        AllFiles_Fragment fragment = this.fragment;
        fragment.isPullToRefresh = true;
        // The list is cleared only when online; offline, the old items stay visible while the
        // fetch is attempted.
        if (AppUtils.isNetworkAvailable()) {
            ArrayList fileList = fragment.fileList;
            if (fileList != null) {
                fileList.clear();
            }
        }
        // Any non-empty search text keeps search mode on.
        if (CommonUtils.getTextLength(fragment.searchEditText) > 0) {
            // Restart the search from the first page.
            fragment.nextPageToken = "0";
            fragment.isSearchMode = true;
            FileListingLoader loader = fragment.fileListingLoader;
            boolean isDrive = fragment.getArguments().getBoolean("isDrive");
            loader.fetchFiles("", fragment.getArguments().getString("itemType"), fragment.listingType, fragment.folderId,
                    fragment.nextPageToken, fragment.searchEditText.getText().toString(), fragment.siteId, isDrive,
                    false);
        } else {
            ArrayList searchResultList = fragment.searchResultList;
            if (searchResultList != null) {
                searchResultList.clear();
            }
            FileListingLoader loader = fragment.fileListingLoader;
            boolean isDrive = fragment.getArguments().getBoolean("isDrive");
            // A null page token here asks for the first page of the listing, unlike the "0" token
            // the search path uses.
            loader.fetchFiles("", fragment.getArguments().getString("itemType"), fragment.listingType, fragment.folderId,
                    null, "", fragment.siteId, isDrive, false);
        }
    }

    public FileRefreshListener(AllFiles_Fragment fragment) {
        this.fragment = fragment;
    }

	@Override
	public final void onRefreshDistance(int offset, float distance) {
	}
}
