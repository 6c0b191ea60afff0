package filedetail

import android.view.View
import androidx.lifecycle.Observer
import com.oblalin.aurora.sfcore.model.ContentDetails.File.FileDetails
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail.Files_Detail_Activity

/**
 * Receives the file details the video view model loads and shows them on the file detail screen;
 * [shouldLog] is passed on so the file source is tracked only when the caller asked for it.
 */
class FileDetailObserver(
    private val activity: Files_Detail_Activity,
    private val shouldLog: Boolean
) : Observer<FileDetails> {

    override fun onChanged(value: FileDetails) {
        if (!activity.isAdded) return
        activity.progressTop.visibility = View.GONE
        activity.bindFileDetails(value, shouldLog)
        // The tabs are built once; later emissions only refresh the header and actions.
        if (activity.viewPagerAdapter.count == 0) {
            activity.loadExternalFile(value)
        }
    }
}
