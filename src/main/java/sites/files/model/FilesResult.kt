/*
 * Holds one page of a file listing as mapped by Gson from the JSON keys named in the annotations:
 * the items, parent entries, the upload and folder-creation flags, and the token for the next
 * page. The two lists default to empty when built in code.
 */
package sites.files.model

import com.google.gson.annotations.SerializedName
import com.oblalin.aurora.zeus.navigation_drawer.sites.sites_dashBoard.files.model.ListOfItems

data class FilesResult(

        @SerializedName("canCreateFolder")
        var canCreateFolder: Boolean? = null,

        @SerializedName("canUpload")
        var canUpload: Boolean? = null,

        @SerializedName("listOfItems")
        var listOfItems: ArrayList<ListOfItems> = arrayListOf(),

        @SerializedName("listOfParents")
        var listOfParents: ArrayList<String> = arrayListOf(),

        @SerializedName("nextPageToken")
        var nextPageToken: String? = null

) {
    /**
     * Uses the data-class field layout but prints the name "Result" in place of FilesResult.
     */
    override fun toString(): String {
        return "Result(canCreateFolder=" + canCreateFolder + ", canUpload=" + canUpload + ", listOfItems=" + listOfItems + ", listOfParents=" + listOfParents + ", nextPageToken=" + nextPageToken + ')'
    }
}
