/*
 * Drives paging for many file, feed and campaign listings: EndlessScrollListener calls
 * onPrepareLoad and onLoadMore, and listingType decides which fragment type the stored fragment is
 * cast to and how the next page is requested. Most branches check a flag on the fragment
 * (pendingRefresh, isNextCallRunning, hasMore, isLoading), flip it before requesting so
 * overlapping scroll callbacks are ignored, append a progress row (a null or a "loadmore"
 * BoxItem), notify the adapter, then ask the fragment or its view model for the next page. Nothing
 * here restores those flags, so a branch stays blocked until the fragment resets its flag. The
 * fragment must match listingType, or the first cast throws ClassCastException.
 */
package app.files.paging

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.session.CoreUtils as BaseRepository
import com.oblalin.aurora.zeus.global_search_files.BoxFilesListingFragment
import com.oblalin.aurora.zeus.global_search_files.CrmFilesListingFragment
import com.oblalin.aurora.zeus.global_search_files.DropBoxFilesListingFragment
import com.oblalin.aurora.zeus.global_search_files.GoogleDriveFilesListingFragment
import com.oblalin.aurora.zeus.global_search_files.OneDriveFilesListingFragment
import com.oblalin.aurora.zeus.global_search_files.SharePointFilesListingFragment
import com.oblalin.aurora.sfcore.navigation_drawer.feed.FeedFragment
import com.oblalin.aurora.zeus.navigation_drawer.Feed.FileAttachement.AllFiles_Fragment
import com.oblalin.aurora.zeus.navigation_drawer.Feed.FileAttachement.Folder.FolderFragment
import com.oblalin.aurora.zeus.navigation_drawer.SocialCampaign.SocialCampaignFragment
import com.oblalin.aurora.zeus.recognition.ui.fragment.RecognitionPostFragment
import com.oblalin.aurora.zeus.utils.BaseFragment
import app.common.CommonUtils
import app.api.response3.BoxItem
import util.AppUtils
import app.util2.EndlessScrollListener

// listingType: 0 Box, 1 CRM, 2 Dropbox, 3 Google Drive, 4 OneDrive, 5 SharePoint,
// 6 feed, 7 all files, 8 folder, 9 social campaigns, 10 recognition posts
class FilesListingScrollListener : EndlessScrollListener {
    /**
     * Held as BaseFragment and cast again in each branch; the constructor used must pair it with
     * the fragment class that listingType expects.
     */
    val fragment: BaseFragment
    /**
     * Values outside 0 to 10 make both callbacks do nothing.
     */
    val listingType: Int

    /**
     * General constructor: the caller supplies listingType, and nothing checks it against the
     * fragment's real class.
     */
    constructor(listingType: Int, layoutManager: LinearLayoutManager, fragment: BaseFragment) : super(layoutManager) {
        this.listingType = listingType
        this.fragment = fragment
    }

    /**
     * Recognition constructor fixes listingType at 10; the layoutManager cast throws
     * ClassCastException unless it is a LinearLayoutManager or a subclass of it.
     */
    constructor(fragment: RecognitionPostFragment, layoutManager: RecyclerView.LayoutManager) : super(layoutManager as LinearLayoutManager) {
        listingType = 10
        this.fragment = fragment
    }


    /**
     * Runs before a page loads; only the all-files listing (7) acts here, hiding the keyboard
     * opened by its searchEditText.
     */
    override fun onPrepareLoad() {
        when (listingType) {
            7 -> {
                val allFilesFragment: AllFiles_Fragment = fragment as AllFiles_Fragment
                AppUtils.hideKeyboard(allFilesFragment.searchEditText)
            }
        }
    }

    /**
     * Each branch is independent; one that finds its guard already set, or its account or query
     * missing, returns without adding a progress row or making a request.
     */
    override fun onLoadMore() {
        when (listingType) {
            5 -> {
                val sharepointFilesListingFragment = fragment as SharePointFilesListingFragment
                // pendingRefresh is set true below and not cleared here, so further scroll
                // callbacks are ignored until the fragment resets it.
                if (!sharepointFilesListingFragment.pendingRefresh) {
                    // Without a valid initialQuery there is no search to page, so nothing is
                    // loaded.
                    if (AppUtils.isValidString(sharepointFilesListingFragment.initialQuery)) {
                            sharepointFilesListingFragment.pendingRefresh = true
                            // The showProgress flag and the null row appended to itemList together
                            // form the progress item at the list's end.
                            sharepointFilesListingFragment.adapter.showProgress = true
                            // Adding and notifying are wrapped so an adapter error is only logged
                            // and the search request below is still made.
                            try {
                                sharepointFilesListingFragment.itemList.add(null)
                                sharepointFilesListingFragment.adapter.notifyItemInserted(sharepointFilesListingFragment.itemList.size - 1)
                            } catch (e: Exception) {
                                // BaseRepository here is an import alias for CoreUtils, not the
                                // repository base class.
                                BaseRepository.logException(e)
                            }
                            // listenerAttached is reset just before being passed to search, so
                            // this call always receives false.
                            sharepointFilesListingFragment.listenerAttached = false
                            sharepointFilesListingFragment.searchViewModel.value.search(
                                sharepointFilesListingFragment.searchQuery,
                                sharepointFilesListingFragment.initialQuery ?: "",
                                sharepointFilesListingFragment.listenerAttached
                            )
                        }
                    }
            }

            // Box, OneDrive and Google Drive follow the same steps and need a valid accountId
            // string before a page is requested.
            0 -> {
                val boxFilesListingFragment = fragment as BoxFilesListingFragment
                if (!boxFilesListingFragment.pendingRefresh) {
                    if (AppUtils.isValidString(boxFilesListingFragment.accountId)) {
                        boxFilesListingFragment.pendingRefresh = true
                        boxFilesListingFragment.adapter.showProgress = true
                        try {
                            boxFilesListingFragment.items.add(null)
                            boxFilesListingFragment.adapter.notifyItemInserted(boxFilesListingFragment.items.size - 1)
                        } catch (e: Exception) {
                            BaseRepository.logException(e)
                        }
                        // isSearching is set false before each page request, as in the OneDrive,
                        // Google Drive, Dropbox and CRM branches, and the trailing false argument
                        // is fixed for every paged call.
                        boxFilesListingFragment.isSearching = false
                        boxFilesListingFragment.viewModel.searchBox(boxFilesListingFragment.quotedSearchTerm, boxFilesListingFragment.accountId, false)

                    }
                }
            }

            // Same steps as Box, with the OneDrive fragment and searchOneDrive.
            4 -> {
                val oneDriveFilesListingFragment = fragment as OneDriveFilesListingFragment

                if (!oneDriveFilesListingFragment.pendingRefresh) {
                    if (AppUtils.isValidString(oneDriveFilesListingFragment.accountId)) {
                         oneDriveFilesListingFragment.pendingRefresh = true
                        oneDriveFilesListingFragment.adapter.showProgress = true
                        try {
                            oneDriveFilesListingFragment.items.add(null)
                            oneDriveFilesListingFragment.adapter.notifyItemInserted(oneDriveFilesListingFragment.items.size - 1)
                        } catch (e: Exception) {
                            BaseRepository.logException(e)
                        }
                        oneDriveFilesListingFragment.isSearching = false
                        oneDriveFilesListingFragment.viewModel.searchOneDrive(oneDriveFilesListingFragment.quotedSearchTerm, oneDriveFilesListingFragment.accountId, false)
                    }
                }
            }

            // Same steps as Box, with the Google Drive fragment.
            3 -> {
                val googleDriveFilesListingFragment = fragment as GoogleDriveFilesListingFragment
                if (!googleDriveFilesListingFragment.pendingRefresh) {
                    if (AppUtils.isValidString(googleDriveFilesListingFragment.accountId)) {
                        googleDriveFilesListingFragment.pendingRefresh = true
                        googleDriveFilesListingFragment.adapter.showProgress = true
                        try {
                            googleDriveFilesListingFragment.items.add(null)
                            googleDriveFilesListingFragment.adapter.notifyItemInserted(googleDriveFilesListingFragment.items.size - 1)
                        } catch (e: Exception) {
                            BaseRepository.logException(e)
                        }
                        googleDriveFilesListingFragment.isSearching = false
                        // Google Drive pages with escapedSearchTerm, where the other account
                        // listings pass quotedSearchTerm.
                        googleDriveFilesListingFragment.viewModel.searchGoogleDrive(googleDriveFilesListingFragment.escapedSearchTerm, googleDriveFilesListingFragment.accountId, false)
                    }
                }
            }

            2 -> {
                val dropBoxFilesListingFragment = fragment as DropBoxFilesListingFragment
                if (!dropBoxFilesListingFragment.pendingRefresh) {
                    // Dropbox and CRM hold a numeric accountId; any value below zero stops the
                    // load. Example: accountId 0 passes, -1 does not.
                    if (dropBoxFilesListingFragment.accountId > -1) {
                                dropBoxFilesListingFragment.pendingRefresh = true
                                dropBoxFilesListingFragment.adapter.showProgress = true
                                try {
                                    dropBoxFilesListingFragment.items.add(null)
                                    dropBoxFilesListingFragment.adapter.notifyItemInserted(dropBoxFilesListingFragment.items.size - 1)
                                } catch (e: Exception) {
                                    BaseRepository.logException(e)
                                }

                                dropBoxFilesListingFragment.isSearching = false
                                // Dropbox also passes quotedFileType, so the next page keeps the
                                // same file-type filter as the search.
                                dropBoxFilesListingFragment.viewModel.searchSection(dropBoxFilesListingFragment.quotedSearchTerm, dropBoxFilesListingFragment.quotedFileType, dropBoxFilesListingFragment.accountId, false)
                    }
                }
            }

            // Same steps as Dropbox, calling searchPaged with the same argument order.
            1 -> {
                val crmFilesListingFragment = fragment as CrmFilesListingFragment
                if (!crmFilesListingFragment.pendingRefresh) {
                    if (crmFilesListingFragment.accountId > -1) {
                        crmFilesListingFragment.pendingRefresh = true
                        crmFilesListingFragment.adapter.showProgress = true
                        try {
                            crmFilesListingFragment.items.add(null)
                            crmFilesListingFragment.adapter.notifyItemInserted(crmFilesListingFragment.items.size - 1)
                        } catch (e: Exception) {
                            BaseRepository.logException(e)
                        }

                        crmFilesListingFragment.isSearching = false
                        crmFilesListingFragment.viewModel.searchPaged(crmFilesListingFragment.quotedSearchTerm, crmFilesListingFragment.quotedFileType, crmFilesListingFragment.accountId, false)
                    }
                }
            }
            10 -> {
                // Comparing with == false means a null isNextCallRunning value blocks loading as
                // well as true; hasMorePosts must also hold.
                if ((fragment as RecognitionPostFragment).viewModel.isNextCallRunning.value == false && (fragment as RecognitionPostFragment).viewModel.hasMorePosts()) {
                    (fragment as RecognitionPostFragment).viewModel.isNextCallRunning.value = true

                    // The progress flag is set only when a web adapter exists, while loadFeed is
                    // called either way with isRefresh false.
                    if ((fragment as RecognitionPostFragment).webAdapter != null) {
                        (fragment as RecognitionPostFragment).webAdapter?.isProgressVisible = true
                    }
                    (fragment as RecognitionPostFragment).viewModel.loadFeed(isRefresh = false)
                }
            }
            // The feed branch has no guard: every callback sets isPendingRefresh true and asks the
            // fragment for more items.
            6 -> {
                (fragment as FeedFragment).isPendingRefresh = true
                (fragment as FeedFragment).loadMoreItems()

            }
            7 -> {
                try {
                    // A row is considered only when nextPageToken is anything but "0" (compared
                    // ignoring case) or a searchQuery is active. Example: token "0" with an empty
                    // searchQuery skips the row entirely.
                    if (!(fragment as AllFiles_Fragment).nextPageToken.equals(
                            "0",
                            true
                        ) || (fragment as AllFiles_Fragment).searchQuery.isNotEmpty()
                    ) {
                        // A new loadmore row is added only to a non-empty list whose last row is
                        // not already one, so rows never stack; otherwise the whole adapter is
                        // refreshed. Example: a last row with postType "LoadMore" counts as
                        // present, because equals ignores case.
                        if ((fragment as AllFiles_Fragment).fileList.size > 0 && !(fragment as AllFiles_Fragment).fileList[(fragment as AllFiles_Fragment).fileList.size - 1]
                                .postType.equals(
                                    "loadmore",
                                    true
                                )
                        ) {
                            // A BoxItem whose postType is "loadmore" is the progress row in this
                            // listing and in the folder listing.
                            val boxItem = BoxItem()
                            boxItem.postType = "loadmore"
                            (fragment as AllFiles_Fragment).fileList.add(boxItem)
                            (fragment as AllFiles_Fragment).fileAdapter.notifyItemInserted(
                                (fragment as AllFiles_Fragment).fileList.size - 1
                            )
                        } else {
                            (fragment as AllFiles_Fragment).fileAdapter.notifyDataSetChanged()
                        }
                    }
                } catch (e: Exception) {
                    // Errors from the row handling are logged and printed, and the page request
                    // below still runs.
                    BaseRepository.logException(e)
                    e.printStackTrace()
                }

                (fragment as AllFiles_Fragment).isFirstLoad = false
                // Text in the search box plus a token other than "0" loads the next intranet
                // search page and sets isIntranetSearch; otherwise an active searchQuery triggers
                // loadFiles, and with neither no request is made. arguments!! throws
                // NullPointerException if the fragment has no arguments.
                if (CommonUtils.getTextLength((fragment as AllFiles_Fragment).searchEditText) > 0 && !(fragment as AllFiles_Fragment).nextPageToken.equals("0", true)) {
                        (fragment as AllFiles_Fragment).isIntranetSearch = true
                        (fragment as AllFiles_Fragment).searchViewModel.loadFiles(
                            "",
                            (fragment as AllFiles_Fragment).arguments!!
                                .getString("itemType"), (fragment as AllFiles_Fragment).siteId,
                            (fragment as AllFiles_Fragment).tabType, (fragment as AllFiles_Fragment).nextPageToken,
                            (fragment as AllFiles_Fragment).searchEditText.text.toString(),
                            (fragment as AllFiles_Fragment).fileType, (fragment as AllFiles_Fragment).arguments!!.getBoolean("isDrive")
                        ,
                            false
                        )
                } else if ((fragment as AllFiles_Fragment).searchQuery.isNotEmpty()) {
                    (fragment as AllFiles_Fragment).searchViewModel.loadFiles(
                        "",
                        (fragment as AllFiles_Fragment).arguments!!.getString("itemType"),(fragment as AllFiles_Fragment).siteId,
                        (fragment as AllFiles_Fragment).tabType, (fragment as AllFiles_Fragment).searchQuery,
                        (fragment as AllFiles_Fragment).searchEditText.text.toString(),
                        (fragment as AllFiles_Fragment).fileType,(fragment as AllFiles_Fragment).arguments!!.getBoolean("isDrive")
                    ,false)
                }

            }

            // The folder listing appends its loadmore row before checking whether more pages
            // exist, and removes it again when they do not.
            8 -> {
                try {
                    val boxItem = BoxItem()
                    boxItem.postType = "loadmore"
                    (fragment as FolderFragment).items.add(boxItem)
                    (fragment as FolderFragment).adapter.notifyItemInserted((fragment as FolderFragment).items.size - 1)
                } catch (e: Exception) {
                    BaseRepository.logException(e)
                    e.printStackTrace()
                }
                // parentType is the siteId argument when comeFrom is "siteFile" and the itemType
                // argument otherwise, including when comeFrom is null.
                val parentType: String? = if (("siteFile" == (fragment as FolderFragment).comeFrom)) {
                    (fragment as FolderFragment).arguments!!.getString("siteId")
                } else {
                    (fragment as FolderFragment).arguments!!.getString("itemType")
                }

                // hasMore is cleared before the request as the in-flight guard, so a second
                // callback falls to removeLoadMore until hasMore is set true again; with no more
                // pages or no valid nextPageToken the row just added is removed.
                if ((fragment as FolderFragment).hasMore && AppUtils.isValidString((fragment as FolderFragment).nextPageToken)) {
                    (fragment as FolderFragment).hasMore = false
                    (fragment as FolderFragment).viewModel.loadSiteFiles(
                        (fragment as FolderFragment).comeFrom,
                        parentType,
                        (fragment as FolderFragment).arguments!!.getString("id"),
                        (fragment as FolderFragment).tabType,
                        (fragment as FolderFragment).nextPageToken,
                        "",
                        (fragment as FolderFragment).fileType,
                        (fragment as FolderFragment).arguments!!.getBoolean("isDrive"),
                        (fragment as FolderFragment).arguments!!.getBoolean("isFolder")
                    )
                } else {
                    (fragment as FolderFragment).removeLoadMore()
                }
                (fragment as FolderFragment).isFirstLoad = false
            }
            // isLoading acts as a ready flag here: loading needs it true and a nextPageToken other
            // than 0, and it is set false before the request so later callbacks wait.
            9 -> {
                if ((fragment as SocialCampaignFragment).isLoading && 0 != (fragment as SocialCampaignFragment).nextPageToken
                ) {
                    (fragment as SocialCampaignFragment).isLoading = false
                    try {
                        // The null progress row is added only if the last item is not already
                        // null; an empty list throws and is silently ignored.
                        // The list holds nullable rows (the null one is the progress row).
                        @Suppress("UNCHECKED_CAST")
                        val campaigns = (fragment as SocialCampaignFragment).campaigns as ArrayList<app.api.model3.Campaign?>
                        if (campaigns[campaigns.size - 1] != null
                        ) {
                            campaigns.add(null)
                            (fragment as SocialCampaignFragment).campaignAdapter!!.notifyItemInserted(
                                campaigns.size - 1
                            )
                        }
                    } catch (e: Exception) {
                    }

                    (fragment as SocialCampaignFragment).isFirstLoad = false
                    (fragment as SocialCampaignFragment).loadCampaigns()
                }
            }
        }
    }
}
