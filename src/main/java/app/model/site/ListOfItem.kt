/*
 * Holds one site entry for JSON exchange through Gson. Each property is bound to the JSON key of
 * the same name by @SerializedName and carries @Expose, so a Gson instance that excludes fields
 * without that annotation still reads and writes all of them.
 */
package app.model.site

import app.imagefile.ImgFile2
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter is nullable and defaults to null, so Kotlin also generates a no-argument
 * constructor, and a JSON object lacking any key still yields an instance. An absent flag such as
 * isOwner stays null rather than false, so callers must treat null as unknown and not as a
 * negative answer. As a data class, equals, hashCode and copy cover all properties. Because they
 * are var, changing one after the object is placed in a hash-based set or map changes its hash and
 * can make it unfindable there.
 */
data class ListOfItem(
    @SerializedName("img")
    @Expose
    var img: String? = null,
    @SerializedName("url")
    @Expose
    var url: String? = null,
    @SerializedName("title")
    @Expose
    var title: String? = null,
    @SerializedName("siteId")
    @Expose
    var siteId: String? = null,
    @SerializedName("name")
    @Expose
    var name: String? = null,
    @SerializedName("memberCount")
    @Expose
    var memberCount: Int? = null,
    @SerializedName("isPublic")
    @Expose
    var isPublic: Boolean? = null,
    @SerializedName("isPrivate")
    @Expose
    var isPrivate: Boolean? = null,
    @SerializedName("isOwner")
    @Expose
    var isOwner: Boolean? = null,
    @SerializedName("isMember")
    @Expose
    var isMember: Boolean? = null,
    @SerializedName("isManager")
    @Expose
    var isManager: Boolean? = null,
    @SerializedName("isListed")
    @Expose
    var isListed: Boolean? = null,
    @SerializedName("isInMandatorySubscription")
    @Expose
    var isInMandatorySubscription: Boolean? = null,
    @SerializedName("isFeatured")
    @Expose
    var isFeatured: Boolean? = null,
    @SerializedName("isFavorited")
    @Expose
    var isFavorited: Boolean? = null,
    @SerializedName("isActive")
    @Expose
    var isActive: Boolean? = null,
    @SerializedName("isAccessRequested")
    @Expose
    var isAccessRequested: Boolean? = null,
    @SerializedName("id")
    @Expose
    var id: String? = null,
    @SerializedName("hasPages")
    @Expose
    var hasPages: Boolean? = null,
    @SerializedName("hasEvents")
    @Expose
    var hasEvents: Boolean? = null,
    @SerializedName("hasContent")
    @Expose
    var hasContent: Boolean? = null,
    @SerializedName("hasAlbums")
    @Expose
    var hasAlbums: Boolean? = null,
    @SerializedName("editUrl")
    @Expose
    var editUrl: String? = null,
    @SerializedName("description")
    @Expose
    var description: String? = null,
    @SerializedName("chatterGroupId")
    @Expose
    var chatterGroupId: String? = null,
    @SerializedName("category")
    @Expose
    var category: Category? = null,
    @SerializedName("canEdit")
    @Expose
    var canEdit: Boolean? = null,
    @SerializedName("canCreatePage")
    @Expose
    var canCreatePage: Boolean? = null,
    @SerializedName("canCreateEvent")
    @Expose
    var canCreateEvent: Boolean? = null,
    @SerializedName("canCreateAlbum")
    @Expose
    var canCreateAlbum: Boolean? = null,
    @SerializedName("canActivateDeactivate")
    @Expose
    var canActivateDeactivate: Boolean? = null,
    @SerializedName("access")
    @Expose
    var access: String? = null,
    @SerializedName("aboutUrl")
    @Expose
    var aboutUrl: String? = null,
    @SerializedName("imgFile")
    @Expose
    var imgFile: ImgFile2? = null
)
