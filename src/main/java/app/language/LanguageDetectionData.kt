/*
 * Gson root of a detection response, reading its "data" object into a DetectionModel.
 */
package app.language

import com.google.gson.annotations.SerializedName

data class LanguageDetectionData(
    @SerializedName("data")
    val languageData: DetectionModel
)
