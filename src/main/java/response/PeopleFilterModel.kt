package response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** A page of people filter values (departments, locations ...) for the people filter list. */
class PeopleFilterModel {
    @SerializedName("listOfItems") @Expose var listOfItems: List<ListOfItem>? = null
    /** Offset of the next page; 0 when this was the last one. */
    @SerializedName("nextPageToken") @Expose var nextPageToken: Int? = 0

    /** One filter value; [itemType] "loadmore" marks the list's load-more row. */
    class ListOfItem {
        @SerializedName("id") @Expose var id: String? = null
        @SerializedName("name") @Expose var name: String? = null
        var itemType: String = ""
    }
}
