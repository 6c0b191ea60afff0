/*
 * Retrofit callback shared by two requests on the file detail screen, chosen by mode. Mode 0
 * handles the file-details load: it validates the reply, builds the file and detail tabs on first
 * load or refreshes them in place later, then fills the title, favourite and like views, or shows
 * a 404, 403, connect or mapped error view. Any other mode handles a like toggle, where a failed
 * or errored reply calls publishLikeEvent(fileId, !flag). Both paths bail out early when the host
 * is detached, then stop the progress bar and the swipe refresh.
 */
package app.download

import json.JsonUtils

import android.os.Bundle
import android.view.View
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.zeus.HttpRequestActivity
import com.oblalin.aurora.zeus.model.ContentDetails.File.ApiResponse
import com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.FileDetail.ExternalFileFragment
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail.FileDetailDetailTabFragment
import com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.FileDetail.FileDetailFileTabFragment
import com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.FileDetail.Files_Detail_Activity
import com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.FileDetail.externalFile.model.ExternalFileData
import util.AppUtils
import analytics2.AnalyticsEvent
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.analytics4.AnalyticsLogger
import app.analytics4.FileSource
import app.net.AppPreferences
import app.response2.StatusResponse

/**
 * flag means two things: in mode 0 it decides whether a file-view analytics event is logged, and
 * in any other mode it is the value negated when a like request fails.
 */
class FileDetailCallback(
    val activity: Files_Detail_Activity,
    val flag: Boolean,
    val mode: Int
) : Callback<Any?> {
    override fun onResponse(call: Call<Any?>?, response: Response<Any?>?) {
        // run is inline, so each return inside it exits onResponse itself.
        run {
            when (mode) {
                0 -> {
                    // A detached host drops the response before any view is touched.
                    if (activity.getActivity() == null || !activity.isAdded) {
                        return
                    }
                    activity.progressBar.visibility = View.GONE
                    val swipeRefreshLayout = activity.swipeRefreshLayout
                    swipeRefreshLayout?.apply {
                        isEnabled = true
                        isRefreshing = false
                    }
                    // May be null when the body cannot be read as ApiResponse; each use below
                    // handles that case.
                    val body = JsonUtils.asReply(response?.body(), ApiResponse::class.java)
                    // Stays 0 unless the message names 404 or 403, and it is read only in the
                    // failure branch.
                    var errorFlag = 0
                    val errorMessage = body?.message
                    // for 404/403 errors the message is the status code itself
                    if (errorMessage != null) {
                        if (errorMessage.contains(activity.resources.getString(R.string.error_404)) || errorMessage.contains(
                                activity.resources.getString(R.string.error_403)
                            )
                        ) {
                            // Only reached when the message contains the 404 or 403 string; the
                            // flag is taken from whichever of the two it contains.
                            errorFlag = if (errorMessage.contains(activity.resources.getString(R.string.error_404))) 404 else 403
                        }
                    }
                    // All five conditions must hold; a null response, a non-2xx code, a missing
                    // result, an error body or status "error" (any case) each lead to the failure
                    // branch.
                    if (response != null && response.isSuccessful &&
                        body != null && body.result != null
                        && response.errorBody() == null && !body.status.equals(
                            "error",
                            ignoreCase = true
                        )
                    ) {
                        activity.noDataLayout.visibility = View.GONE
                        activity.completeLayout.visibility = View.VISIBLE
                        (activity.viewRef.get() as View).findViewById<View>(R.id.rlayoutDetailAction).visibility =
                            View.VISIBLE
                        val fileInfo = body.result
                        // The non-null assertion is covered because result was checked non-null in
                        // the condition above.
                        activity.fileType = fileInfo!!.provider
                        Files_Detail_Activity.logFileEvent(activity, AnalyticsEvent.filePreview)
                        // A non-null detail tab means the tabs were built by an earlier response,
                        // so this branch only refreshes them; null means first load.
                        if (activity.detailTabFragment != null) {
                            if (activity.isCloudProvider) {
                                val externalFileFragment = activity.externalFileFragment
                                if (externalFileFragment.isAdded && fileInfo != null) {
                                    // On refresh the third and fourth slots are left null, whereas
                                    // first load fills them with fileId and rootDirectory.
                                    externalFileFragment.fileData = ExternalFileData(
                                        fileInfo.fileType, fileInfo.fileUrl, null,
                                        null, fileInfo.isImage, fileInfo.provider,
                                        fileInfo.type, fileInfo.id
                                    )
                                    externalFileFragment.setFileData(externalFileFragment.fileData)
                                }
                            } else {
                                val fileTabFragment = activity.fileTabFragment
                                // Fragments not yet attached are skipped and keep their old data.
                                if (fileTabFragment.isAdded) {
                                    fileTabFragment.fileInfo = fileInfo
                                    fileTabFragment.swipeRefreshLayout?.apply {
                                        isEnabled = true
                                        isRefreshing = false
                                    }
                                    fileTabFragment.showFile(fileInfo)
                                }
                            }
                            val detailTabFragment = activity.detailTabFragment
                            if (detailTabFragment.isAdded) {
                                detailTabFragment.swipeRefreshLayout?.apply {
                                    isEnabled = true
                                    isRefreshing = false
                                }
                                if (fileInfo != null) {
                                    detailTabFragment.showFileInfo(fileInfo)
                                }
                            }
                        } else {
                            // First load: the file tab is either an ExternalFileFragment for cloud
                            // providers or a FileDetailFileTabFragment otherwise, then the detail
                            // tab is added.
                            if (activity.isCloudProvider) {
                                val externalFileData: ExternalFileData = ExternalFileData(
                                    fileInfo.fileType, fileInfo.fileUrl, activity.fileId,
                                    activity.rootDirectory, fileInfo.isImage, fileInfo.provider,
                                    fileInfo.type, fileInfo.id
                                )
                                activity.externalFileFragment = ExternalFileFragment()
                                val bundle = Bundle()
                                // ExternalFileFragment gets its data through fragment arguments
                                // under the key "data", not through a constructor.
                                bundle.putParcelable("data", externalFileData)
                                activity.externalFileFragment.setArguments(bundle)
                                // Gives the fragment a reference back to the activity for its file
                                // requests.
                                activity.externalFileFragment.fileRequest = activity
                                activity.pagerAdapter.addFragment(
                                    activity.externalFileFragment,
                                    activity.getString(R.string.common_file)
                                )
                            } else {
                                activity.fileTabFragment = FileDetailFileTabFragment(
                                    activity,
                                    fileInfo
                                )
                                activity.pagerAdapter.addFragment(
                                    activity.fileTabFragment,
                                    activity.getString(R.string.common_file)
                                )
                            }
                            (activity.viewRef.get() as View).findViewById<View>(R.id.surveyAlertInDetails).visibility =
                                View.GONE
                            // Added after the file tab, so the file tab is page 0 and details is
                            // page 1.
                            activity.detailTabFragment =
                                FileDetailDetailTabFragment(activity, fileInfo, activity.provider)
                            activity.pagerAdapter.addFragment(activity.detailTabFragment, activity.getString(R.string.common_details))

                            activity.viewPager.setScrollDurationFactor(0.2)
                            activity.viewPager.addOnPageChangeListener(FilesPageChangeListener(activity))
                            activity.tabLayout.setSelectedTabIndicatorColor(AppPreferences.getBrandColor())
                            activity.viewPager.setOffscreenPageLimit(4)
                            // The adapter must be set before setupWithViewPager, because the
                            // TabLayout builds its tabs from the pager's adapter at that call.
                            activity.viewPager.setAdapter(activity.pagerAdapter)
                            activity.tabLayout.setupWithViewPager(activity.viewPager)
                        }
                        // Runs for both first load and refresh, so the header always matches the
                        // latest reply.
                        val title = fileInfo.title
                        activity.title = title
                        activity.headerText.setText(title)
                        (activity.viewRef.get() as View).visibility = View.VISIBLE
                        // The tag records the favourite state on the view as "enabled" or
                        // "disabled" alongside the drawable.
                        if (fileInfo.isBookmarked) {
                            activity.favouriteImage.tag = "enabled"
                            activity.favouriteImage.setBackgroundResource(R.drawable.favouritesselected_detail)
                        } else {
                            activity.favouriteImage.tag = "disabled"
                            activity.favouriteImage.setBackgroundResource(R.drawable.favourites_detail)
                        }

                        // Providers are matched ignoring case, with Google Drive decided by
                        // AppUtils.isGoogleDrive; a provider matching none of the names, or an
                        // invalid provider string, logs nothing.
                        if (flag) {
                            val provider = fileInfo.provider
                            if (AppUtils.isValidString(provider)) {
                                if (AppUtils.isGoogleDrive(provider)) {
                                    AnalyticsLogger.getInstance()
                                    AnalyticsLogger.logFileView(
                                        activity.fileId,
                                        FileSource.GoogleDrive.toString()
                                    )
                                } else if (provider.equals("box", ignoreCase = true)) {
                                    AnalyticsLogger.getInstance()
                                    AnalyticsLogger.logFileView(activity.fileId, FileSource.Box.toString())
                                } else if (provider.equals("dropbox", ignoreCase = true)) {
                                    AnalyticsLogger.getInstance()
                                    AnalyticsLogger.logFileView(activity.fileId, FileSource.DropBox.toString())
                                } else if (provider.equals("sharepoint", ignoreCase = true)) {
                                    AnalyticsLogger.getInstance()
                                    AnalyticsLogger.logFileView(
                                        activity.fileId,
                                        FileSource.SharePoint.toString()
                                    )
                                } else if (provider.equals("onedrive", ignoreCase = true)) {
                                    AnalyticsLogger.getInstance()
                                    AnalyticsLogger.logFileView(
                                        activity.fileId,
                                        FileSource.OneDrive.toString()
                                    )
                                } else if (provider.equals("intranet", ignoreCase = true)) {
                                    AnalyticsLogger.getInstance()
                                    AnalyticsLogger.logFileView(
                                        activity.fileId,
                                        FileSource.Intranet.toString()
                                    )
                                } else if (provider.equals("crm", ignoreCase = true)) {
                                    AnalyticsLogger.getInstance()
                                    AnalyticsLogger.logFileView(activity.fileId, FileSource.CRM.toString())
                                }
                            }
                        }
                        activity.centerShim.visibility = View.VISIBLE
                        activity.favouriteLayout.visibility = View.VISIBLE
                        // This uses activity.provider rather than fileInfo.provider; for
                        // "sharepoint" or "onedrive" it hides the shim and favourite layout that
                        // were just made visible.
                        if (activity.provider != null && (activity.provider.equals(
                                "sharepoint", ignoreCase = true
                            ) || activity.provider.equals("onedrive", ignoreCase = true))
                        ) {
                            activity.centerShim.visibility = View.GONE
                            activity.favouriteLayout.visibility = View.GONE
                        }
                        // A new listener is attached on every successful response, replacing the
                        // previous one.
                        activity.favouriteLayout.setOnClickListener(FilesDetailClickListener(activity, 1))
                        /**
                         * Like Layout
                         */
                        if (fileInfo.isLiked) {
                            // The liked state gets a tinted icon and the tag "likedAdded"; the
                            // other state gets a dimmed icon and "likedempty".
                            activity.likeImage.setImageResource(R.drawable.content_liked)
                            AppUtils.tintLikedIcon(activity.activity)
                            activity.likeImage.tag = "likedAdded"
                        } else {
                            activity.likeImage.tag = "likedempty"
                            activity.likeImage.setImageResource(R.drawable.content_like)
                            AppUtils.setBlackIconDimmed(R.drawable.content_like, activity.activity)
                        }
                        // A count of zero or less hides the counter; e.g. likedCount 3 shows "3".
                        if (fileInfo.likedCount > 0) {
                            activity.likeCount.setText("" + fileInfo.likedCount)
                            activity.likeCount.visibility = View.VISIBLE
                        } else {
                            activity.likeCount.text = "" + fileInfo.likeCount
                            activity.likeCount.visibility = View.GONE
                        }
                        activity.likeLayout.setOnClickListener(FilesDetailClickListener(activity, 2))
                    } else {
                        // A disconnected account is checked first and returns, so the 404 and 403
                        // views are shown only for connected accounts.
                        if (!activity.isAccountConnected) {
                            activity.showConnectExternalMessage()
                            return
                        }
                        // The 404 and 403 branches build the same no-data layout and differ only
                        // in the code string shown in the header.
                        if (errorFlag == 404) {
                            activity.completeLayout.visibility = View.GONE
                            activity.noDataLayout.visibility = View.VISIBLE
                            activity.noResultsTextView.text =
                                activity.resources.getString(R.string.error_404)
                            activity.headerText.text = activity.resources.getString(R.string.error_404)
                            activity.noResultsTextView.visibility = View.GONE
                            activity.noResultsText.visibility = View.VISIBLE
                            activity.noResultsText.text = activity.resources.getString(R.string.error_content_detail_not_found)
                        } else if (errorFlag == 403) {
                            activity.completeLayout.visibility = View.GONE
                            activity.noDataLayout.visibility = View.VISIBLE
                            activity.noResultsTextView.text =
                                activity.resources.getString(R.string.error_403)
                            activity.headerText.text = activity.resources.getString(R.string.error_403)
                            activity.noResultsTextView.visibility = View.GONE
                            activity.noResultsText.visibility = View.VISIBLE
                            activity.noResultsText.text = activity.resources.getString(R.string.error_content_detail_not_found)
                        } else if (!activity.isAccountConnected) {
                            activity.showConnectExternalMessage()
                        } else if (activity.getActivity() is HttpRequestActivity) {
                            activity.showErrorView(
                                (activity.getActivity() as HttpRequestActivity?)!!.mapHttpError(response!!),
                                0,
                                activity.noDataLayout,
                                activity.noResultsTextView,
                                activity.noResultsText
                            )
                        } else {
                            activity.showConnectExternalMessage()
                        }
                    }
                }
                else -> {
                    // Unlike mode 0, only a null activity stops this path; isAdded is not checked.
                    if (activity.activity == null) {
                        return
                    }
                    activity.progressBar.visibility = View.GONE
                    if (activity.activity != null) {
                        val swipeRefreshLayout = activity.swipeRefreshLayout
                        swipeRefreshLayout?.apply {
                            isEnabled = true
                            isRefreshing = false
                        }
                        // The body is cast straight to StatusResponse. When the body is null, there
                        // is no status to read and the like is treated as done.
                        if (response == null || !response.isSuccessful || response.errorBody() != null
                            || JsonUtils.asReply(response.body(), StatusResponse::class.java)?.status.equals(
                                "error", ignoreCase = true
                            )
                        ) {
                            // Fires only for a null, non-2xx, error-body or status "error" reply.
                            activity.publishLikeEvent(activity.fileId, !flag)
                        }
                    }
                }
            }
        }
    }

    /**
     * Called for transport failures; onResponse handles non-2xx replies.
     */
    override fun onFailure(call: Call<Any?>?, t: Throwable) {
        when (mode) {
            0 -> {
                t.printStackTrace()
                if (activity.activity == null || !activity.isAdded) {
                    return
                }
                // Only a HttpRequestActivity host gets a mapped network error view; other hosts
                // see no error view.
                if (activity.getActivity() is HttpRequestActivity) {
                    activity.showErrorView(
                        (activity.getActivity() as HttpRequestActivity?)!!.mapNetworkError(t),
                        0,
                        activity.noDataLayout,
                        activity.noResultsTextView,
                        activity.noResultsText
                    )
                }
                // The progress bar is hidden whether or not the network is down.
                activity.progressBar.visibility = View.GONE

                //hide pull to refresh
                activity.progressBar.postDelayed({ activity.swipeRefreshLayout?.isRefreshing = false }, 2000L)
            }
            else -> {
                t.printStackTrace()
                if (activity.activity == null) {
                    return
                }
                activity.progressBar.visibility = View.GONE
                // Every failure of the like request reverts the like state with !flag.
                activity.publishLikeEvent(activity.fileId, !flag)
                if (activity.swipeRefreshLayout != null) {
                    activity.swipeRefreshLayout.isEnabled = true
                    activity.swipeRefreshLayout.isRefreshing = false
                }
            }
        }
    }

}
