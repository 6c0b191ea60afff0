package peoplefilter

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The reply to a people-filter request: its status and the page of filter values. */
class PeopleFilterResponse {
    @Expose
    @SerializedName("status")
    var status: String? = null

    @Expose
    @SerializedName("result")
    var result: PeopleFilterResult? = null
}
