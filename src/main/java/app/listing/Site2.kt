/*
 * Models a site as Gson reads it from JSON: link, id, name, thumbnail and full image, an access
 * value and two content-document ids.
 */
package app.listing

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null; the two content-document ids are val, so they
 * cannot be reassigned after construction.
 */
data class Site2(
    @field:SerializedName("url") var url: String? = null,
    @field:SerializedName("siteId") var siteId: String? = null,
    @field:SerializedName("name") var name: String? = null,
    @field:SerializedName("imgThumbnail") var imgThumbnail: String? = null,
    @field:SerializedName("img") var img: String? = null,
    @field:SerializedName("access") var access: String? = null,
    @field:SerializedName("imgContentDocumentId") val imgContentDocumentId: String? = null,
    @field:SerializedName("siteTitleContentDocumentId") val siteTitleContentDocumentId: String? = null
) {
    override fun toString(): String {
        return "Site(url=$url, siteId=$siteId, name=$name, imgThumbnail=$imgThumbnail, img=$img, access=$access, imgContentDocumentId=$imgContentDocumentId, siteTitleContentDocumentId=$siteTitleContentDocumentId)"
    }
}
