/*
 * Gson model for one category: each nullable field maps to the JSON key of the same name and stays
 * null when absent.
 */
package app.group

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Category(
    @Expose
    @SerializedName("url")
    var url: String? = null,

    @Expose
    @SerializedName("name")
    var name: String? = null,

    @Expose
    @SerializedName("id")
    var id: String? = null,

    @Expose
    @SerializedName("categoryId")
    var categoryId: String? = null
)
