package zeuscampaign

import app.api.model3.Campaign
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** A page of social campaigns. */
class CampaignListResponse {
    @SerializedName("status") @Expose var status: String? = null
    @SerializedName("result") @Expose var result: Result = Result()

    class Result {
        @SerializedName("listOfItems") @Expose var listOfItems: ArrayList<Campaign>? = null
        /** Offset of the next page; 0 when this was the last one. */
        @SerializedName("nextPageToken") @Expose var nextPageToken: Int = 0
    }
}
