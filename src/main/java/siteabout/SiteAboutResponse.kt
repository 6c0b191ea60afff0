package siteabout

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import site.SiteDetail

/** The site detail reply of the site dashboard's about page (not wrapped in BaseResponse). */
class SiteAboutResponse {
    @SerializedName("status") @Expose var status: String? = null
    @SerializedName("message") @Expose var message: String? = null
    @SerializedName("result") @Expose var result: SiteDetail? = null
}
