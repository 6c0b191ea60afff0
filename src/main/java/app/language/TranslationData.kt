/*
 * Gson holder mapping the JSON "translations" array onto a list of Translations.
 */
package app.language

import com.google.gson.annotations.SerializedName

data class TranslationData(
    @SerializedName("translations")
    val translationsList: List<Translations>
)
