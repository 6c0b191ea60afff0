/*
 * Inner layer of a step's content: the JSON "guide" object as a StepGuideModel.
 */
package sdk.pendo.io.models.networkReponses

import sdk.pendo.io.models.StepGuideModel
import com.google.gson.annotations.SerializedName as SerializedName2

data class StepsGuideContentGuide(
    @SerializedName2("guide")
    val guide: StepGuideModel
)
