/*
 * Gson model of a result whose "languages" array maps to listOfLanguages, which stays null by
 * default.
 */
package com.oblalin.aurora.sfcore.model.ContentDetails.File

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ResultLanguages(
    @SerializedName("languages") @Expose var listOfLanguages: List<VideoFileLanguages>?=null
)
