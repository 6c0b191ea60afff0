/*
 * One page of a file listing as read by Gson, with its parent entries, items, upload and folder
 * permissions, and a token for fetching the next page.
 */
package app.files.model2

import com.google.gson.annotations.SerializedName
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.files.model.ListOfItems

/**
 * The permission flags stay null when the JSON omits them, while both lists default to empty.
 */
data class FileResult(
    @SerializedName("listOfParents")
    var listOfParents: ArrayList<String> = arrayListOf(),
    @SerializedName("listOfItems")
    var listOfItems: ArrayList<ListOfItems> = arrayListOf(),
    @SerializedName("canUpload")
    var canUpload: Boolean? = null,
    @SerializedName("canCreateFolder")
    var canCreateFolder: Boolean? = null,
    @SerializedName("nextPageToken")
    var nextPageToken: String? = null
)
