/*
 * Gson-mapped guide content payload: identifiers, name, iat value, steps each wrapping a step
 * guide model, and optional carousels defaulting to null.
 */
package sdk.pendo.io.models.networkReponses

import sdk.pendo.io.carousel.Carousels
import com.google.gson.annotations.SerializedName as SerializedName2

data class GuideContentResponse(
    @SerializedName2("guideId") val guideId: String,
    @SerializedName2("appId") val appId: String,
    @SerializedName2("guideName") val guideName: String,
    @SerializedName2("iat") val iat: Long,
    @SerializedName2("steps") val steps: List<StepsGuideContent>,
    @SerializedName2("carousels")
    val carousels: Carousels? = null
)
