/*
 * Holds one group's summary as Gson fills it from JSON, with one property per key such as title,
 * membership flags, permission flags, category and image file. Each @SerializedName key matches
 * its Kotlin property name, and @Expose puts every field in the output when Gson is built to skip
 * unexposed fields. Gson reads and writes the backing fields directly, so it uses no setters.
 */
package app.group

import app.imagefile2.ImgFile2
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GroupSummary(

    @field:SerializedName("img")
    @field:Expose
    var img: String? = null,

    @field:SerializedName("url")
    @field:Expose
    var url: String? = null,

    @field:SerializedName("title")
    @field:Expose
    var title: String? = null,

    @field:SerializedName("siteId")
    @field:Expose
    var siteId: String? = null,

    @field:SerializedName("name")
    @field:Expose
    var name: String? = null,

    @field:SerializedName("memberCount")
    @field:Expose
    var memberCount: Int? = null,

    @field:SerializedName("isPublic")
    @field:Expose
    var isPublic: Boolean? = null,

    @field:SerializedName("isPrivate")
    @field:Expose
    var isPrivate: Boolean? = null,

    @field:SerializedName("isOwner")
    @field:Expose
    var isOwner: Boolean? = null,

    @field:SerializedName("isMember")
    @field:Expose
    var isMember: Boolean? = null,

    @field:SerializedName("isManager")
    @field:Expose
    var isManager: Boolean? = null,

    @field:SerializedName("isListed")
    @field:Expose
    var isListed: Boolean? = null,

    @field:SerializedName("isInMandatorySubscription")
    @field:Expose
    var isInMandatorySubscription: Boolean? = null,

    @field:SerializedName("isFeatured")
    @field:Expose
    var isFeatured: Boolean? = null,

    @field:SerializedName("isFavorited")
    @field:Expose
    var isFavorited: Boolean? = null,

    @field:SerializedName("isActive")
    @field:Expose
    var isActive: Boolean? = null,

    @field:SerializedName("isAccessRequested")
    @field:Expose
    var isAccessRequested: Boolean? = null,

    @field:SerializedName("id")
    @field:Expose
    var id: String? = null,

    @field:SerializedName("hasPages")
    @field:Expose
    var hasPages: Boolean? = null,

    @field:SerializedName("hasEvents")
    @field:Expose
    var hasEvents: Boolean? = null,

    @field:SerializedName("hasContent")
    @field:Expose
    var hasContent: Boolean? = null,

    @field:SerializedName("hasAlbums")
    @field:Expose
    var hasAlbums: Boolean? = null,

    @field:SerializedName("editUrl")
    @field:Expose
    var editUrl: String? = null,

    @field:SerializedName("description")
    @field:Expose
    var description: String? = null,

    @field:SerializedName("chatterGroupId")
    @field:Expose
    var chatterGroupId: String? = null,

    @field:SerializedName("category")
    @field:Expose
    var category: Category? = null,

    @field:SerializedName("canEdit")
    @field:Expose
    var canEdit: Boolean? = null,

    @field:SerializedName("canCreatePage")
    @field:Expose
    var canCreatePage: Boolean? = null,

    @field:SerializedName("canCreateEvent")
    @field:Expose
    var canCreateEvent: Boolean? = null,

    @field:SerializedName("canCreateAlbum")
    @field:Expose
    var canCreateAlbum: Boolean? = null,

    @field:SerializedName("canActivateDeactivate")
    @field:Expose
    var canActivateDeactivate: Boolean? = null,

    @field:SerializedName("access")
    @field:Expose
    var access: String? = null,

    @field:SerializedName("aboutUrl")
    @field:Expose
    var aboutUrl: String? = null,

    @field:SerializedName("imgFile")
    @field:Expose
    var imgFile: ImgFile2? = null
) {

    // Replaces only the generated toString; equals, hashCode, copy and componentN are still
    // generated from all constructor properties.
    override fun toString(): String {
        // The label is ListOfItem, not the class name, so log searches for GroupSummary will not
        // find this text. Properties appear in declaration order, a null value prints as null, and
        // category and imgFile print through their own toString. A newly added property shows up
        // here only if it is also added to this string.
        return "ListOfItem(img=$img, url=$url, title=$title, siteId=$siteId, name=$name, " +
            "memberCount=$memberCount, isPublic=$isPublic, isPrivate=$isPrivate, " +
            "isOwner=$isOwner, isMember=$isMember, isManager=$isManager, isListed=$isListed, " +
            "isInMandatorySubscription=$isInMandatorySubscription, isFeatured=$isFeatured, " +
            "isFavorited=$isFavorited, isActive=$isActive, isAccessRequested=$isAccessRequested, " +
            "id=$id, hasPages=$hasPages, hasEvents=$hasEvents, hasContent=$hasContent, " +
            "hasAlbums=$hasAlbums, editUrl=$editUrl, description=$description, " +
            "chatterGroupId=$chatterGroupId, category=$category, canEdit=$canEdit, " +
            "canCreatePage=$canCreatePage, canCreateEvent=$canCreateEvent, canCreateAlbum=$canCreateAlbum, " +
            "canActivateDeactivate=$canActivateDeactivate, access=$access, aboutUrl=$aboutUrl, imgFile=$imgFile)"
    }
}
