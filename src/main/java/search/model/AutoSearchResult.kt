/*
 * Holds one search hit read from JSON and exposes it through ISearchBaseModel. Each property is
 * bound by @SerializedName to the JSON key of the same name. The id property also serves as the
 * item identifier. The model type is fixed, so every instance reports the same type code whatever
 * its type or resourceType strings hold.
 */
package search.model

import app.response5.EmptyMarker
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.oblalin.aurora.commons.model.search.ISearchBaseModel

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor. When a
 * deserializer creates the object through it, keys missing from the JSON keep these defaults:
 * empty strings for the non-null fields and null for the nullable ones.
 */
data class AutoSearchResult(@SerializedName("url")
                       @Expose
                       var url: String? = null,
                       @SerializedName("type")
                       @Expose
                       var type: String = "",
                       @SerializedName("score")
                       @Expose
                       var score: Int? = null,
                       @SerializedName("resourceType")
                       @Expose
                       var resourceType: String = "",
                       @SerializedName("name")
                       @Expose
                       var name: String? = null,
                       @SerializedName("id")
                       @Expose
                       var id: String = "",
                       @SerializedName("siteId")
                       @Expose
                       var siteId: String = "",
                       @SerializedName("baseScore")
                       @Expose
                       var baseScore: Int? = null,
                       @SerializedName("authoredBy")
                       @Expose
                       var authoredBy: EmptyMarker? = null,
                       @SerializedName("access")
                       @Expose
                       var access: String = "",
                       @SerializedName("img")
                       @Expose
                       var img: String? = null,
                       @SerializedName("startsAt")
                       @Expose
                       var startsAt: String = "",
                       @SerializedName("imgTHUMB240BY180URL")
                       @Expose
                       var imgTHUMB240BY180URL: String? = null,
                       @SerializedName("title")
                       @Expose
                       var title: String = "",
                       @SerializedName("siteTitleContentDocumentId")
                       @Expose
                       var siteTitleContentDocumentId: String = "",
                       @SerializedName("imgContentDocumentId")
                       @Expose
                       var imgContentDocumentId: String = "") : ISearchBaseModel {
    // Returns the raw id, which stays an empty string when the source had no id key.
    override fun getIdOfItem(): String {
        return id
    }

    // This value is constant, unlike TypedValue2, which returns whatever type it was built with.
    override fun getTypeOfModel(): Int {
        return 4
    }
}
