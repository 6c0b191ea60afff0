package searchutils

import base.AppContext
import com.simpplr.cb.arcfield.R

/** Labels of the storage services search results come from. */
object SearchUtils {

    /** The service's display name ("Box", "Google Drive" ...); "" for files of the app itself. */
    @JvmStatic
    fun getSearchSourceLabel(provider: String?): String {
        val res = when (provider?.lowercase()) {
            "box" -> R.string.globalsearch_box
            "dropbox" -> R.string.globalsearch_dropbox
            "gdrive", "googledrive" -> R.string.globalsearch_gdrive
            "onedrive" -> R.string.globalsearch_onedrive
            "sharepoint" -> R.string.globalsearch_sharepoint
            else -> return ""
        }
        return AppContext.context.getString(res)
    }
}
