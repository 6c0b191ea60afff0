/*
 * One guide step, wrapping the JSON "content" object that holds its guide.
 */
package sdk.pendo.io.models.networkReponses

import com.google.gson.annotations.SerializedName as SerializedName2

data class StepsGuideContent(
    @SerializedName2("content") val content: StepsGuideContentGuide
)
