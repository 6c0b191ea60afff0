package filedetail

import android.view.View
import app.share.NetworkErrorMapper
import com.google.gson.Gson
import com.oblalin.aurora.sfcore.model.ContentDetails.File.VideoFileDetails
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail.Files_Detail_Activity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Takes the replies of the file detail screen's REST requests. [mode] 0 is the file details load,
 * where [flag] asks for the file source to be tracked; any other mode is a like toggle, where
 * [flag] is the like state that was sent.
 */
class FileDetailRequestCallback(
    private val screen: Files_Detail_Activity,
    private val flag: Boolean,
    private val mode: Int
) : Callback<Any?> {

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        // A reply arriving after the screen was closed is dropped.
        if (screen.activity == null || !screen.isAdded) return
        screen.progressTop.visibility = View.GONE
        screen.swipeRefresh?.apply {
            isEnabled = true
            isRefreshing = false
        }
        val body = response.body()
        when (mode) {
            0 -> {
                val details = if (response.isSuccessful && body != null) {
                    val gson = Gson()
                    gson.fromJson(gson.toJson(body), VideoFileDetails::class.java)
                } else null
                val content = details?.result
                if (content != null && !details?.status.equals("error", ignoreCase = true)) {
                    screen.noDataLayout?.visibility = View.GONE
                    screen.completeLayout?.visibility = View.VISIBLE
                    screen.bindFileDetails(content, flag)
                    // The tabs are built by the first reply; a refresh only updates the header and
                    // the actions.
                    if (screen.viewPagerAdapter.count == 0) {
                        screen.loadExternalFile(content)
                    }
                } else if (screen.isExternalProvider() && !screen.isProviderConnected()) {
                    // A disconnected external account comes first, so the user is asked to
                    // connect it.
                    screen.showProviderState()
                } else if (!response.isSuccessful) {
                    showError(NetworkErrorMapper.mapResponseError(response))
                } else {
                    // A reply with status "error" carries the status code ("404", "403") as its
                    // message.
                    showError(NetworkErrorMapper.mapErrorCode(details?.message))
                }
            }
            else -> {
                val status = (body as? Map<*, *>)?.get("status")?.toString()
                // A rejected like is rolled back by publishing the state before the change.
                if (!response.isSuccessful || body == null || status.equals("error", ignoreCase = true)) {
                    screen.notifyFileLikeChanged(screen.fileId, !flag)
                }
            }
        }
    }

    override fun onFailure(call: Call<Any?>, t: Throwable) {
        t.printStackTrace()
        if (screen.activity == null || !screen.isAdded) return
        screen.swipeRefresh?.apply {
            isEnabled = true
            isRefreshing = false
        }
        when (mode) {
            0 -> {
                screen.progressTop.visibility = View.GONE
                showError(NetworkErrorMapper.mapThrowable(t))
            }
            else -> {
                screen.progressTop.visibility = View.GONE
                // A failed like request is rolled back as a rejected one is.
                screen.notifyFileLikeChanged(screen.fileId, !flag)
            }
        }
    }

    /** Shows [error] in the screen's no-data views in place of the file. */
    private fun showError(error: Throwable) {
        val layout = screen.noDataLayout ?: return
        val title = screen.noResultsView ?: return
        val message = screen.noResultsText ?: return
        screen.completeLayout?.visibility = View.GONE
        screen.showErrorView(error, 0, layout, title, message)
    }
}
