package zeuscampaign

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** One social campaign's detail; its status is "Active" or "expired". */
class CampaignDetailResponse {
    @SerializedName("status") @Expose var status: String? = null
    @SerializedName("result") @Expose var result: Result? = null

    class Result {
        @SerializedName("data") @Expose var data: Data? = null
    }

    class Data {
        @SerializedName("status") @Expose var status: String? = null
    }
}
