package searchlisting

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.oblalin.aurora.commons.database.zeus.tables.Latest
import com.oblalin.aurora.zeus.model.ErrorResponse

/** A page of sites from the site list requests (featured, popular, mine, recently visited). */
class FollowStatus : ErrorResponse() {
    @SerializedName("status") @Expose var status: String? = null
    @SerializedName("message") @Expose var message: String? = null
    @SerializedName("result") @Expose var result: Result? = null

    class Result {
        @SerializedName("listOfItems") @Expose var listOfItems: ArrayList<Latest>? = null
        /** Offset of the next page; 0 when this was the last one. */
        @SerializedName("nextPageToken") @Expose var nextPageToken: Int = 0
        /** How many items the whole list holds, when the reply reports it. */
        @SerializedName("total") @Expose var total: Int? = null
    }
}
