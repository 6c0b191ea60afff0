/*
 * Gson maps the JSON keys url, name, id and categoryId into this category.
 */
package app.model.site

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so a key missing from the JSON leaves that property null.
 */
data class Category (
    @SerializedName("url")
    @Expose
    var url: String? = null,
    @SerializedName("name")
    @Expose
    var name: String? = null,
    @SerializedName("id")
    @Expose
    var id: String? = null,
    @SerializedName("categoryId")
    @Expose
    var categoryId: String? = null
)
