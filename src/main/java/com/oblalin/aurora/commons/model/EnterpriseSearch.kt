/*
 * Gson-mapped enterprise search settings with a URL, a provider and an enabled flag; any field
 * missing from the JSON stays null.
 */
package com.oblalin.aurora.commons.model

import com.google.gson.annotations.SerializedName

data class EnterpriseSearch(
     @field:SerializedName(value = "url")
     var url: String? = null,

     @field:SerializedName(value = "provider")
     var provider: String? = null,

     @field:SerializedName(value = "isEnabled")
     var isEnabled: Boolean? = null,
)
