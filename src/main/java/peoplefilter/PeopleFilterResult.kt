package peoplefilter

import app.response3.PeopleFilterItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** One page of people-filter values, and the token of the next page. */
class PeopleFilterResult {
    @Expose
    @SerializedName("nextPageToken")
    var nextPageToken: Int? = null

    @Expose
    @SerializedName("listOfItems")
    var listOfItems: List<PeopleFilterItem>? = null
}
