/*
 * Holds two DelegateItem lists that Gson reads from the delegate and nominations keys, and either
 * list is null when its key is absent.
 */
package com.oblalin.aurora.commons.model.recognition_hub

import com.google.gson.annotations.SerializedName

data class DelegateNominate(
    @SerializedName("delegate")
    val delegate: List<DelegateItem>? = null,

    @SerializedName("nominations")
    val nominations: List<DelegateItem>? = null
)
