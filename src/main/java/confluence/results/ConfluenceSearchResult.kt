/*
 * Holds one page of search results as Gson maps it from JSON: the listed items plus a token for
 * requesting the following page.
 */
package confluence.results

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.oblalin.aurora.sfcore.globalsearchfiles.confulence.model.ListOfConfluenceItem

class ConfluenceSearchResult(
    @SerializedName("listOfItems") @Expose var listOfItems: ArrayList<ListOfConfluenceItem>,
    @SerializedName("nextPageToken") @Expose  val nextPageToken: String = "")  {


}
