/*
 * Holds one entry of a site dashboard content list, mapped from JSON by Gson, with fields for
 * content, event and person records in a single shape. The startDate, monthDate, header and
 * hasShowAll fields carry no @SerializedName and are filled on the client side. calculateStartDate
 * fills startDate and monthDate from the event's timezone, start and end fields, so those two stay
 * unset until it has run with a usable timezone. thumbUrl is computed on each read and picks an
 * image URL from several fallbacks.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.content.model

import android.content.Context
import androidx.annotation.Keep
import app.core.state.AppPreferences
import app.dates.EventDetailDateModel
import utils.AppUtils
import app.util.EventDateFormatter
import com.google.gson.annotations.SerializedName
import com.oblalin.aurora.commons.model.author.AuthoredBy
import com.oblalin.aurora.commons.model.zeus.Category
import com.oblalin.aurora.commons.model.home.model.ImgFile
import com.oblalin.aurora.commons.model.home.model.ImgLandscapeFile
import com.oblalin.aurora.commons.model.home.model.Site
import com.oblalin.aurora.commons.model.home.model.UsefulContent
import com.oblalin.aurora.sfcore.model.ContentDetails.ContentDetail.PersonSearchResult
import coroutines.CoroutineLauncher
import strings.StringUtils
import base.AppContext
import locale.LocaleManager

@Keep
data class ListOfItems(
    @SerializedName("usefulContent")
    var usefulContent: UsefulContent? = UsefulContent(),
    @SerializedName("url")
    var url: String? = null,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("site")
    var site: Site? = Site(),
    @SerializedName("publishTo")
    var publishTo: String? = null,
    @SerializedName("publishAt")
    var publishAt: String? = null,
    @SerializedName("modifiedAt")
    var modifiedAt: String? = null,
    @SerializedName("listOfInlineVideos")
    var listOfInlineVideos: ArrayList<Any> = arrayListOf(),
    @SerializedName("listOfInlineImages")
    var listOfInlineImages: ArrayList<Any> = arrayListOf(),
    @SerializedName("listOfFiles")
    var listOfFiles: ArrayList<Any> = arrayListOf(),
    @SerializedName("likeCount")
    var likeCount: Int? = null,
    @SerializedName("isTypeActive")
    var isTypeActive: Boolean? = null,
    @SerializedName("isScheduled")
    var isScheduled: Boolean? = null,
    @SerializedName("isPublished")
    var isPublished: Boolean? = null,
    @SerializedName("isNorneTo")
    var isNorneTo: Boolean? = null,
    @SerializedName("isLiked")
    var isLiked: Boolean? = null,
    @SerializedName("isInSiteCarousel")
    var isInSiteCarousel: Boolean? = null,
    @SerializedName("isInHomeCarousel")
    var isInHomeCarousel: Boolean? = null,
    @SerializedName("isFavorited")
    var isFavorited: Boolean? = null,
    @SerializedName("isDeleted")
    var isDeleted: Boolean? = null,
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("hasRead")
    var hasRead: Boolean? = null,
    @SerializedName("favoriteContext")
    var favoriteContext: String? = null,
    @SerializedName("expiresAt")
    var expiresAt: String? = null,
    @SerializedName("excerpt")
    var excerpt: String? = null,
    @SerializedName("editUrl")
    var editUrl: String? = null,
    @SerializedName("editedBy")
    var editedBy: PersonSearchResult? = PersonSearchResult(),
    @SerializedName("createdAt")
    var createdAt: String? = null,
    @SerializedName("contentSubType")
    var contentSubType: String? = null,
    @SerializedName("contentId")
    var contentId: String? = null,
    @SerializedName("category")
    var category: Category? = Category(),
    @SerializedName("canSendUpdateNotification")
    var canSendUpdateNotification: Boolean? = null,
    @SerializedName("canPublishUnpublish")
    var canPublishUnpublish: Boolean? = null,
    @SerializedName("canModerate")
    var canModerate: Boolean? = null,
    @SerializedName("canMakeNorneTo")
    var canMakeNorneTo: Boolean? = null,
    @SerializedName("canEdit")
    var canEdit: Boolean? = null,
    @SerializedName("canDelete")
    var canDelete: Boolean? = null,
    @SerializedName("authoredBy")
    var authoredBy: AuthoredBy? = AuthoredBy(),
    @SerializedName("timezoneOffset")
    var timezoneOffset: Long? = null,
    @SerializedName("timezoneName")
    var timezoneName: String? = null,
    @SerializedName("timezoneIso")
    var timezoneIso: String? = null,
    @SerializedName("startsAt")
    var startsAt: String? = null,
    @SerializedName("onboardingStatus")
    var onboardingStatus: String? = null,
    @SerializedName("isMultiDay")
    var isMultiDay: Boolean? = null,
    @SerializedName("isContentRead")
    var isContentRead: Boolean? = null,
    @SerializedName("isAllDay")
    var isAllDay: Boolean? = null,
    @SerializedName("imgLandscapeFile")
    var imgLandscapeFile: ImgLandscapeFile? = ImgLandscapeFile(),
    @SerializedName("imgLandscape")
    var imgLandscape: String? = null,
    @SerializedName("siteTitleContentDocumentId")
    var siteTitleContentDocumentId: String? = null,
    @SerializedName("imgFile")
    var imgFile: ImgFile? = ImgFile(),
    @SerializedName("img")
    var img: String? = null,
    @SerializedName("endsAt")
    var endsAt: String? = null,
    @SerializedName("canManageOnboardingContent")
    var canManageOnboardingContent: Boolean? = null,
    @SerializedName("videoCount")
    var videoCount: Int? = null,
    @SerializedName("imageCount")
    var imageCount: Int? = null,
    @SerializedName("videoCallProvider")
    var videoCallProvider: String? = null,
    @SerializedName("sfUserId")
    var sfUserId: String? = null,
    @SerializedName("peopleId")
    var peopleId: String? = null,
    @SerializedName("nickname")
    var nickname: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("location")
    var location: String? = null,
    @SerializedName("language")
    var language: String? = null,
    @SerializedName("isProtectedAuthor")
    var isProtectedAuthor: Boolean? = null,
    @SerializedName("isOwner")
    var isOwner: Boolean? = null,
    @SerializedName("isMember")
    var isMember: Boolean? = null,
    @SerializedName("isManager")
    var isManager: Boolean? = null,
    @SerializedName("isFollowing")
    var isFollowing: Boolean? = null,
    @SerializedName("isFollower")
    var isFollower: Boolean? = null,
    @SerializedName("isContentManager")
    var isContentManager: Boolean? = null,
    @SerializedName("isAppManager")
    var isAppManager: Boolean? = null,
    @SerializedName("isActive")
    var isActive: Boolean? = null,
    @SerializedName("hireDate")
    var hireDate: String? = null,
    @SerializedName("hasConnectedSharePointAccount")
    var hasConnectedSharePointAccount: Boolean? = null,
    @SerializedName("hasConnectedOneDriveAccount")
    var hasConnectedOneDriveAccount: Boolean? = null,
    @SerializedName("hasConnectedGoogleDriveAccount")
    var hasConnectedGoogleDriveAccount: Boolean? = null,
    @SerializedName("hasConnectedDropboxAccount")
    var hasConnectedDropboxAccount: Boolean? = null,
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("department")
    var department: String? = null,
    @SerializedName("country")
    var country: String? = null,
    @SerializedName("canRemove")
    var canRemove: Boolean? = null,
    @SerializedName("canMakeOwner")
    var canMakeOwner: Boolean? = null,
    @SerializedName("canMakeNotManager")
    var canMakeNotManager: Boolean? = null,
    @SerializedName("canMakeNotContentManager")
    var canMakeNotContentManager: Boolean? = null,
    @SerializedName("canMakeManager")
    var canMakeManager: Boolean? = null,
    @SerializedName("canMakeContentManager")
    var canMakeContentManager: Boolean? = null,
    @SerializedName("canFollow")
    var canFollow: Boolean? = null,
    @SerializedName("birthday")
    var birthday: String? = null,
    var startDate: String? = null,
    var monthDate: String? = null,
    var header: String? = null,
    var hasShowAll: Boolean? = false
) {

    // hasShowAll under the name the section header builder sets it by.
    @set:JvmName("setIsHasShowAll")
    var isHasShowAll: Boolean?
        get() = hasShowAll
        set(value) {
            // A Kotlin property named isHasShowAll would get a default setter named setHasShowAll,
            // the same JVM name as hasShowAll's own setter. The @set:JvmName above is what keeps
            // the two from clashing. Writes go straight through, so both names always read the
            // same value.
            hasShowAll = value
        }

    // This method changes nothing unless both the user's and the event's timezone ISO pass
    // CoroutineLauncher.hasValue. Otherwise startDate and monthDate keep whatever they held
    // before, null by default.
    fun calculateStartDate(context: Context) {
        if (CoroutineLauncher.hasValue(AppPreferences.getUserTimezoneIso())
            && CoroutineLauncher.hasValue(timezoneIso)
        ) {
            // The same 0 is also passed as the index argument of createEventDateInfoWithIndex
            // below.
            val eventDateFormatter = EventDateFormatter(0)
            // Nullable event fields are turned into non-null defaults before the formatter call. A
            // missing name or time becomes an empty string, a missing offset becomes 0L and
            // missing flags become false.
            val eventTimezoneIso = timezoneIso ?: ""
            val eventTimezoneName = timezoneName ?: ""
            val eventTimezoneOffset = timezoneOffset ?: 0L
            val eventStartTime = startsAt ?: ""
            val eventEndTime = endsAt ?: ""
            val isALlDay = isAllDay ?: false
            // The initializer still reads the isMultiDay property, because the new local is not in
            // scope inside its own initializer. After this line, isMultiDay in this block means
            // the local.
            val isMultiDay = isMultiDay ?: false
            // The locale comes from AppContext.instance rather than from the context parameter, so
            // passing another context does not change the locale used.
            val userLocale = LocaleManager.getLocaleFor(AppContext.instance)
            // The formatter combines the event's zone, times and flags with the user's locale and
            // current time zone into one EventDetailDateModel. The !! throws if
            // getCurrentUserTimeZone returns null, even though the guard above already passed.
            val eventDetailDateModel: EventDetailDateModel =
                eventDateFormatter.createEventDateInfoWithIndex(
                    eventTimezoneIso,
                    context,
                    0,
                    eventTimezoneName, eventTimezoneOffset, eventStartTime,
                    eventEndTime, isALlDay, isMultiDay, userLocale,
                    AppPreferences.getCurrentUserTimeZone()!!.toLong()
                )
            // Both fields are copied from the same model, so they always describe one computation.
            startDate = eventDetailDateModel.startDate
            monthDate = eventDetailDateModel.monthDate
        }
    }

    // Prefers the ready thumbnail URLs, then builds one from the landscape file, image file,
    // site image or site title document id, and finally falls back to img.
    val thumbUrl: String? get() {
        // Each check reads the property again on return. A file object set to null by JSON fails
        // the ?. check and falls through instead of throwing.
        if (imgLandscapeFile?.imgTHUMB720BY480URL != null) {
            return imgLandscapeFile?.imgTHUMB720BY480URL
        }
        if(imgFile?.imgTHUMB720BY480URL != null) {
            return imgFile?.imgTHUMB720BY480URL
        }
        // The local shadows the property name. For example, if imgLandscapeFile has id "a1" but no
        // thumb URL and imgFile has a thumb URL, imgFile's thumb URL wins, because both ready-URL
        // checks run before any id check.
        val thumbUrl: String?
        if (StringUtils.hasText(imgLandscapeFile?.id))
            // StringUtils.hasText gates each branch, so a blank id moves on to the next source
            // instead of building a URL from it.
            thumbUrl = AppUtils.buildSimpleFileContentUrl(imgLandscapeFile?.id)
        else if (StringUtils.hasText(imgFile?.id))
            thumbUrl = AppUtils.buildSimpleFileContentUrl(imgFile?.id)
      else if (StringUtils.hasText(site?.imgContentDocumentId))
            // The site image is used only when neither file object has a usable id.
            thumbUrl = AppUtils.buildSimpleFileContentUrl(site?.imgContentDocumentId)
      else if (StringUtils.hasText(siteTitleContentDocumentId))
          // siteTitleContentDocumentId is the last id source tried before the plain img string.
          thumbUrl = AppUtils.buildSimpleFileContentUrl(siteTitleContentDocumentId)
        else 
            thumbUrl = img ?: ""
        // When no source applies and img is null, the result is an empty string, not null.
        return thumbUrl;
    }

}
