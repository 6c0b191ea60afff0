/*
 * Pull-to-refresh handler for AllFiles_Fragment that reloads files through its FileListingLoader.
 * It marks the next load as the first and clears fileList when the network is up. It then picks a
 * path by the search box: with text, it restarts the search at page token "0" and sets
 * intranetSearchPending; without text, it clears cachedFiles and loads with a null token and an
 * empty query. Both paths pass the fragment's itemType and isDrive arguments, siteId, tabType and
 * fileType.
 */
package app.feed.attachment;

import com.oblalin.aurora.zeus.navigation_drawer.Feed.FileAttachement.AllFiles_Fragment;
import com.oblalin.aurora.zeus.views.pullrefreshlayout.PullRefreshLayout;

import java.util.List;

import app.common.CommonUtils;
import util.AppUtils;
import app.viewmodel7.FileListingLoader;

public final class FileRefreshListener implements PullRefreshLayout.OnRefreshListener {
    public final AllFiles_Fragment fragment;

    @Override
	public final void onRefresh() {
        AllFiles_Fragment fragment = this.fragment;
        fragment.isFirstLoad = true;
        // Offline, the old list is kept rather than emptied.
        if (AppUtils.isNetworkAvailable()) {
            List fileList = fragment.fileList;
            if (fileList != null) {
                fileList.clear();
            }
        }
        if (CommonUtils.getTextLength(fragment.searchEditText) > 0) {
            // Restart the search from the first page.
            fragment.nextPageToken = "0";
            fragment.intranetSearchPending = true;
            FileListingLoader loader = fragment.searchViewModel;
            // The fragment must have been created with arguments; a null getArguments() throws
            // here.
            boolean isDrive = fragment.getArguments().getBoolean("isDrive");
            loader.loadFiles("", fragment.getArguments().getString("itemType"), fragment.siteId, fragment.tabType,
                    fragment.nextPageToken, fragment.searchEditText.getText().toString(), fragment.fileType, isDrive,
                    false);
        } else {
            List searchResultList = fragment.cachedFiles;
            if (searchResultList != null) {
                searchResultList.clear();
            }
            FileListingLoader loader = fragment.searchViewModel;
            boolean isDrive = fragment.getArguments().getBoolean("isDrive");
            loader.loadFiles("", fragment.getArguments().getString("itemType"), fragment.siteId, fragment.tabType,
                    null, "", fragment.fileType, isDrive, false);
        }
    }

    public FileRefreshListener(AllFiles_Fragment fragment) {
        this.fragment = fragment;
    }

	@Override
	public final void onRefreshDistance(int offset, float distance) {
	}
}
