/*
 * Turns a tile's server response into the entities or display data the home screen uses, picking
 * the mapping from the type and variant of the HomeTileModel given to the constructor. The
 * content, links, people, sites, site categories and page categories tiles return a list of rows.
 * The media, site about, celebrations and new hires tiles instead write their result onto that
 * same HomeTileModel and return null. The links and sites tiles also change its layoutType, and
 * site member tiles change its typeOfPeopleData, so the caller should read the model after calling
 * mapToAnotherClass.
 */
package app.home.tiles

import app.util.EventDateFormatter
import app.core.state.AppPreferences
import app.home.model.HomeTileModel
import app.home.model.NewHireCelebrationModel
import com.oblalin.aurora.commons.database.core.tables.ContentEntity
import com.oblalin.aurora.commons.database.core.tables.PeopleListItemEntity
import com.oblalin.aurora.commons.model.home.model.SiteAbout
import com.oblalin.aurora.commons.model.home.model.media.MediaData
import com.oblalin.aurora.commons.model.home.model.page.PageCategoryItem
import com.oblalin.aurora.commons.model.home.model.tile_list.TileDataResponse
import com.oblalin.aurora.commons.model.home.model.tile_list.TileListItem
import com.oblalin.aurora.sfcore.home.mapper.BaseMapper
import com.oblalin.aurora.sfcore.home.model.site.SiteItem
import com.oblalin.aurora.sfcore.model.feed.FeedFile
import base.AppContext
import app.format.DateFormats
import utils.AppUtils
import json.JsonParser
import app.util3.CoroutineLauncher
import converters.DateConverter

/**
 * Holds one HomeTileModel and treats it as both input and output: its type and variant choose the
 * branch, and several branches write their results back onto it.
 */
class TileDataMapper constructor(
        private val tileRequestData: HomeTileModel,
) : BaseMapper<Any?, Any?> {

    companion object {

        /**
         * Copies every response item into a PeopleListItemEntity, including hireDate, title and
         * division. The people branch below leaves those three fields out. The result is null when
         * the response or its listOfItems is null, and an empty list when there are no items.
         */
        fun toPeopleEntities(tileDataResponse: TileDataResponse?): ArrayList<Any?>? {
            val list: ArrayList<Any?>? =
                    tileDataResponse?.listOfItems?.map {
                        with(it) { PeopleListItemEntity(birthday = birthday, hireDate = hireDate, name = name, location = location, img = img, department = department, sfUserId = sfUserId, peopleId = peopleId, isFollowing = isFollowing, isActive = isActive, canFollow = canFollow, isFavorited = isFavorited, url = url, title = title, division = division) }
                    }?.toCollection(ArrayList())
            return list
        }
    }

    override fun mapToAnotherClass(
            `object`: Any?,
            type: String,
    ): Any? {

        // A null object passes this cast and every branch then yields an empty or null result. A
        // non-null object of any other class throws ClassCastException here.
        val response: TileDataResponse? = `object` as TileDataResponse?

        val result = ArrayList<Any?>()

        // Type here signifies the tile type
        if (tileRequestData.type == "content") {
            // Mapping content API response object (array of object) to be added to
            // database.
            val contentListRes: List<TileListItem>? = response?.listOfItems
            // Keeps the order of listOfItems and builds one ContentEntity per item; the result is
            // null when the response or its list is null.
            val entities = contentListRes?.map {
                // The event date info is built only when all three checks pass: the user timezone,
                // an item type of "event", and the item's own timezoneIso. In every other case
                // contentDate is null, so startDate and monthDate stay null on the entity.
                val contentDate =
                        if (CoroutineLauncher.hasText(AppPreferences.getUserTimezoneIso()) && it.type == "event" && CoroutineLauncher.hasText(it.timezoneIso)) {
                            EventDateFormatter().createEventDateInfo(
                                    eventTimezoneIso = it.timezoneIso ?: "",
                                    eventTimezoneName = it.timezoneName ?: "",
                                    eventTimezoneOffset = it.timezoneOffset ?: 0L,
                                    startsAt = it.startsAt ?: "",
                                    endsAt = it.endsAt ?: "",
                                    isAllDay = it.isAllDay ?: false,
                                    isMultiDay = it.isMultiDay ?: false,
                                    currentLocale = AppUtils.getLocaleFor(AppContext.context),
                                    currentUserTimestamp = AppPreferences.getCurrentUserTimeZone(),
                                    isNativeAddon = true,
                            )
                        } else null
                // Both contentId and id are filled from the item's contentId. tileType is
                // "from_category" only for that exact variant, and "custom" for anything else,
                // including a null variant.
                ContentEntity(
                        contentId = it.contentId,
                        title = it.title,
                        type = it.type,
                        publishedAt = it.publishAt,
                        excerpt = it.excerpt,
                        authorName = it.authoredBy?.name,
                        tileType = if (tileRequestData.variant == "from_category") "from_category" else "custom",
                        contentDocumentId = it.contentDocumentId,
                        startDate = contentDate?.startDate,
                        startsAt = it.startsAt,
                        timezoneName = it.timezoneName,
                        timezoneIso = it.timezoneIso,
                        timezoneOffset = it.timezoneOffset,
                        endsAt = it.endsAt,
                        isAllDay = it.isAllDay,
                        isMultiDay = it.isMultiDay,
                        imgUrl = it.getImgUrlForTiles(),
                        imgLandscapeUrl = it.getImgLandscapeUrlForTiles(),
                        id = it.contentId,
                        hasRead = it.hasRead,
                        isNorneTo = it.isNorneTo,
                        monthDate = contentDate?.monthDate,
                        imgContentDocumentId = it.site?.imgContentDocumentId,
                )
            }
            return entities
        } else if (tileRequestData.type == "links") {
            // Setting layout type
            // when the tile type is link
            response?.options?.let {
                // A layout sent in the options replaces the model's layoutType before the rows are
                // built, so every row below gets the new value. When options or layout is missing,
                // the earlier layoutType is kept.
                it.layout?.let {
                    tileRequestData.layoutType = it
                }
            }
            val urlLinks: List<TileListItem>? = response?.listOfItems
            val urlEntities = urlLinks?.map {
                // The display name falls back from text to url to an empty string. For example, an
                // item with no text and url "a/b" gets the name "a/b".
                ContentEntity(
                        name = it.text ?: it.url ?: "",
                        type = "standard",
                        contentId = it.id ?: "",
                        url = it.url ?: "",
                        onOff = false,
                        tileType = "links",
                        layoutType = tileRequestData.layoutType,
                        // Every link row gets the same fixed view type value.
                        tileTypeInt = 10,
                        isShowAll = false,
                        imageUrl =
                            if (it.imageFile != null) {
                                // The image file wins over oembed, even when every image URL on it
                                // is blank. Within the file, the 240x180 thumbnail is tried first,
                                // then the full URL, then thumbnailImg. For example, a blank
                                // thumbnail with a filled full URL gives the full URL.
                                when {
                                    CoroutineLauncher.hasText(it.imageFile?.imgTHUMB240BY180URL) -> it.imageFile?.imgTHUMB240BY180URL
                                    CoroutineLauncher.hasText(it.imageFile?.imgFullURL) -> it.imageFile?.imgFullURL
                                    else -> it.imageFile?.thumbnailImg ?: ""
                                }
                            } else if (it.oembed != null && CoroutineLauncher.hasText(it.oembed?.thumbnailUrl)) it.oembed?.thumbnailUrl
                            else "",
                )
            }
            return urlEntities
        } else if (tileRequestData.type == "people" && tileRequestData.variant != "celebrations" && tileRequestData.variant != "new_hires") {
            // typeOfPeopleData is set only for the site_members variant. When neither membership
            // flag is true, it keeps whatever value it had before.
            if (tileRequestData.variant == "site_members") {
                val membershipType = response?.options?.membershipType
                // Both flags true is checked first, so it takes priority over either single flag.
                if (membershipType?.siteFollowers == true && membershipType.siteMembers == true) tileRequestData.typeOfPeopleData = 6
                else if (membershipType?.siteFollowers == true) tileRequestData.typeOfPeopleData = 4
                else if (membershipType?.siteMembers == true) tileRequestData.typeOfPeopleData = 5
            }
            // Celebrations and new_hires variants are kept out of this branch by the condition
            // above, so they reach their own branches further down.
            response?.listOfItems?.forEach {
                with(it) {
                    // Unlike toPeopleEntities, this leaves out hireDate, title and division, and
                    // it marks every entity as a dynamic tile.
                    val entity = PeopleListItemEntity(birthday = birthday, name = name, location = location, img = img, department = department, sfUserId = sfUserId, peopleId = peopleId, isFollowing = isFollowing, isActive = isActive, canFollow = canFollow, isFavorited = isFavorited, url = url)
                    entity.isDynamicTile = true
                    result.add(entity)
                }
            }
            return result
        } else if (tileRequestData.type == "media") {
            // The media result is stored on the model, not returned, so this branch ends with the
            // method returning null.
            val mediaData = MediaData()
            response?.options?.apply {
                mediaData.link = url
                mediaData.isImage = imageFile != null
                mediaData.title = title
                mediaData.desc = description
                mediaData.showInfo = showInfo
                // img comes from the image file's full URL and stays null for videos.
                mediaData.img = imageFile?.imgFullURL

                // With an image file, the thumbnail and id come from it even if a video file is
                // also present.
                if (imageFile != null) {
                    mediaData.imgThumb = imageFile?.imgTHUMB720BY480URL
                    mediaData.id = imageFile?.id
                } else {
                    // With neither an image nor a video file, the media is treated as external and
                    // all its details come from oembed, any of which may be null.
                    if (videoFile == null) {
                        mediaData.isExternalVideo = true
                        mediaData.type = oembed?.type
                        mediaData.providerName = oembed?.providerName
                        mediaData.html = oembed?.html
                        mediaData.videoUrl = oembed?.url
                    } else {
                        mediaData.isExternalVideo = false
                        mediaData.videoUrl = videoFile?.url
                    }
                    // A native video's thumbnail is used first, then the oembed thumbnail.
                    mediaData.imgThumb = videoFile?.thumbnailImg ?: response?.options?.oembed?.thumbnailUrl
                    mediaData.id = videoFile?.id;
                }

                // A video file takes precedence over an image file when building openJson. The
                // result is a JSON list holding one FeedFile. When both files are null, openJson
                // is not set.
                videoFile?.let { videoFile ->
                    val fileItem = FeedFile()
                    fileItem.context = "native_video"
                    fileItem.fileExtension = videoFile.type
                    fileItem.id = videoFile.id
                    fileItem.isAccessible = true
                    fileItem.isDownloadableOniOS = videoFile.isDownloadableOniOS ?: false
                    fileItem.isImage = false
                    fileItem.isVideo = true
                    fileItem.provider = "native_video"
                    fileItem.size = videoFile.size ?: 0
                    fileItem.thumbnail = videoFile.thumbnailImg
                    fileItem.title = videoFile.title
                    fileItem.type = videoFile.type
                    fileItem.url = videoFile.url
                    fileItem.videoStatus = videoFile.videoStatus ?: 0
                    val feedFiles: ArrayList<FeedFile> = ArrayList()
                    feedFiles.add(fileItem)
                    mediaData.openJson = JsonParser().toJson(feedFiles)
                } ?: run {
                    // This image FeedFile also sets downloadURL, which the video one does not set,
                    // and it leaves context and provider unset.
                    imageFile?.let { imageFile ->
                        val fileItem = FeedFile()
                        fileItem.fileExtension = imageFile.type
                        fileItem.id = imageFile.id
                        fileItem.isAccessible = true
                        fileItem.isDownloadableOniOS = imageFile.isDownloadableOniOS ?: false
                        fileItem.isImage = true
                        fileItem.isVideo = false
                        fileItem.size = imageFile.size ?: 0
                        fileItem.thumbnail = imageFile.thumbnailImg
                        fileItem.title = imageFile.title
                        fileItem.type = imageFile.type
                        fileItem.url = imageFile.url
                        fileItem.downloadURL = imageFile.downloadUrl
                        val feedFiles: ArrayList<FeedFile> = ArrayList()
                        feedFiles.add(fileItem)
                        mediaData.openJson = JsonParser().toJson(feedFiles)
                    }
                }
            }
            tileRequestData.mediaData = mediaData
        } else if (tileRequestData.type == "sites") {
            response?.options?.apply {
                // Any non-null layout switches the model to "grid", whatever the layout's value.
                if (layout != null) {
                    tileRequestData.layoutType = "grid"
                }
            }
            val siteListRes: List<TileListItem>? = response?.listOfItems
            // Each site becomes a SiteItem with type 12. A null url or id is stored as an empty
            // string, and isFollower is read from the item's isFollowing.
            val siteEntities = siteListRes?.map {
                SiteItem(
                        img = it.img,
                        chatterGroupId = it.chatterGroupId,
                        memberCount = it.memberCount,
                        isFavorited = it.isFavorited,
                        isPrivate = it.isPrivate,
                        isMember = it.isMember,
                        isActive = it.isActive,
                        url = it.url ?: "",
                        isListed = it.isListed,
                        isContentManager = it.isContentManager,
                        isOwner = it.isOwner,
                        name = it.name,
                        siteId = it.siteId,
                        isPublic = it.isPublic,
                        isManager = it.isManager,
                        id = it.id ?: "",
                        contentDocumentId = it.contentDocumentId,
                        isMandatory = it.isMandatory,
                        isInMandatorySubscription = it.isInMandatorySubscription,
                        isFeatured = it.isFeatured,
                        isAccessRequested = it.isAccessRequested,
                        isFollower = it.isFollowing,
                        followerCount = it.followerCount,
                        category = it.category,
                        siteCount = it.siteCount,
                        type = 12,
                )
            }
            return siteEntities
        } else if (tileRequestData.type == "site_categories") {
            val siteCategoryRes: List<TileListItem>? = response?.listOfItems
            val siteCategories = siteCategoryRes?.map {
                // Category rows reuse SiteItem with type 11: the category id is put in siteId,
                // along with the name and siteCount.
                SiteItem(
                        siteId = it.id,
                        name = it.name,
                        type = 11,
                        siteCount = it.siteCount,
                )
            }
            return siteCategories
        } else if (tileRequestData.type == "site_about") {
            // A missing response or missing options still sets siteAboutData, just with null text.
            val site = response?.options?.text
            tileRequestData.siteAboutData = SiteAbout(text = site)
        } else if (tileRequestData.type == "page_categories") {
            val list: List<TileListItem>? = response?.listOfItems
            // categoryId and id both hold the item's id.
            val pageCategories = list?.map {
                val pageCategory = PageCategoryItem()
                pageCategory.pageCount = it.pageCount
                pageCategory.categoryName = it.name
                pageCategory.categoryId = it.id
                pageCategory.id = it.id
                pageCategory
            }
            return pageCategories
        } else if (tileRequestData.variant == "celebrations") {
            // Nothing is written to the model when the list is null, so an earlier
            // homeNewHireAndCelebration value is kept. Checking for null here also makes response
            // non-null for the lines below.
            if (response?.listOfItems != null) {
                val dateFormat = DateFormats.dateFormat
                val peopleEntityList = toPeopleEntities(response)
                // A missing celebrationsDays is passed to the filter as 0.
                val days = response.options?.celebrationsDays ?: 0
                val peopleList = DateConverter.filterByDateRange(
                        1,
                        days,
                        peopleEntityList,
                )
                // Only the celebration flag is set, and the tile's own title is carried over.
                tileRequestData.homeNewHireAndCelebration = NewHireCelebrationModel(
                        celebrationData = peopleList,
                        isCelebrationDataAvailable = true,
                        isNewHireDataAvailable = false,
                        title = tileRequestData.title
                )
            }
        } else if (tileRequestData.variant == "new_hires") {
            if (response?.listOfItems != null) {
                val dateFormat = DateFormats.dateFormat
                val peopleEntityList = toPeopleEntities(response)
                // The new hires path uses hireDaysThreshold and passes 2 to the filter, where the
                // celebrations path passes 1. It writes the filtered list into celebrationData
                // too, but with only the new hire flag set.
                val days = response.options?.hireDaysThreshold ?: 0
                val peopleList = DateConverter.filterByDateRange(
                        2,
                        days,
                        peopleEntityList,
                )
                tileRequestData.homeNewHireAndCelebration = NewHireCelebrationModel(
                        celebrationData = peopleList,
                        isCelebrationDataAvailable = false,
                        isNewHireDataAvailable = true,
                        title = tileRequestData.title
                )
            }
        } else {
            // A type and variant that match no branch give back an empty list, not null.
            return result
        }
        // The media, site about, celebrations and new hires branches reach this line after writing
        // their data onto the model.
        return null
    }
}
