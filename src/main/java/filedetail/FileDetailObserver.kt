package filedetail

import android.view.View
import androidx.lifecycle.Observer
import com.oblalin.aurora.sfcore.model.ContentDetails.File.VideoFileDetails
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail.Files_Detail_Activity

/**
 * Receives the file details the video view model loads and shows them on the file detail screen;
 * [shouldLog] is passed on so the file source is tracked only when the caller asked for it.
 */
class FileDetailObserver(
    private val activity: Files_Detail_Activity,
    private val shouldLog: Boolean
) : Observer<VideoFileDetails> {

    override fun onChanged(value: VideoFileDetails) {
        if (!activity.isAdded) return
        activity.progressTop.visibility = View.GONE
        // The response carries the file's details in its result.
        val details = value.result
        activity.bindFileDetails(details, shouldLog)
        // The tabs are built once; later emissions only refresh the header and actions.
        if (activity.viewPagerAdapter.count == 0) {
            activity.loadExternalFile(details)
        }
    }
}
