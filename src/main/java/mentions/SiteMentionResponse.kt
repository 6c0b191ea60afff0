package mentions

import app.model.site.SiteResult
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** Body of the site mention search: the matching sites under "result". */
class SiteMentionResponse {
    @SerializedName("status") @Expose var status: String? = null
    @SerializedName("result") @Expose var result: SiteResult? = null
}
