/*
 * Converts a tile-data response into the models a home tile shows, choosing the conversion from
 * the type and variant of the HomeTileModel given at construction. List tiles (content, links,
 * people, sites, site categories and page categories) get a new list back from mapToAnotherClass.
 * Media, site-about, celebrations and new-hires tiles instead have their result written into
 * fields of that same HomeTileModel, and the call returns null. Some list branches also write into
 * the model before mapping, such as its layout type or people data kind, so callers must read both
 * the return value and the model.
 */
package app.home.tiles2

import app.util.EventDateFormatter
import com.oblalin.aurora.commons.database.core.tables.PeopleListItemEntity
import com.oblalin.aurora.commons.database.zeus.tables.ContentEntity
import com.oblalin.aurora.commons.model.home.model.SiteAbout
import com.oblalin.aurora.commons.model.home.model.media.MediaData
import com.oblalin.aurora.commons.model.home.model.page.PageCategoryItem
import com.oblalin.aurora.commons.model.home.model.tile_list.TileDataResponse
import com.oblalin.aurora.zeus.home.mapper.BaseMapper
import com.oblalin.aurora.zeus.home.model.site.SiteItem
import com.oblalin.aurora.zeus.model.feed.FeedFile
import app.core.prefs.AppPrefs
import base.AppContext
import app.home.model2.HomeNewHireCelebrationModel
import app.home.model2.HomeTileModel
import app.util.DateConverter
import app.format.DateFormats
import event.EventDetailDateModel
import app.json.JsonParser
import locale.getLocaleFor
import app.util.isNotNullOrEmptyOrBlank

/**
 * The tile model is read to pick a branch and is also written to by several branches, so each call
 * changes the state of the model passed in here.
 */
class TileDataMapper(
    val tileRequestData: HomeTileModel,
) : BaseMapper<Any?, Any?> {
    companion object {
        /**
         * Returns null when the response or its item list is null, and an empty list for an empty
         * item list. Otherwise each item is copied field by field, including hireDate, title and
         * division, which the people branch in mapTyped does not copy. The celebrations and
         * new-hires branches use this.
         */
        fun toPeopleListItems(response: TileDataResponse?): List<PeopleListItemEntity>? {
            return response?.listOfItems?.let { listOfItems ->
                listOfItems.map {
                    PeopleListItemEntity(
                        birthday = it.birthday,
                        img = it.img,
                        hireDate = it.hireDate,
                        isFollowing = it.isFollowing,
                        isFavorited = it.isFavorited,
                        sfUserId = it.sfUserId,
                        title = it.title,
                        isActive = it.isActive,
                        url = it.url,
                        peopleId = it.peopleId,
                        name = it.name,
                        canFollow = it.canFollow,
                        location = it.location,
                        department = it.department,
                        division = it.division,
                    )
                }
            }
        }
    }

    /**
     * The type argument is passed through, but mapTyped never reads it: the branch is chosen only
     * from tileRequestData.type and variant.
     */
    override fun mapToAnotherClass(data: Any?, type: String): Any? = mapTyped<Any?, Any?>(data, type)

    private fun <T, U> mapTyped(
        typeOfT: T,
        type: String,
    ): U? {
        // The data must be a TileDataResponse or null. Any other object makes this cast throw
        // ClassCastException.
        val tileDataResponse = typeOfT as TileDataResponse?
        var contentList = mutableListOf<Any>()
        // Type matching here and in the later branches ignores case, so "Content" and "CONTENT"
        // both take this branch.
        if (tileRequestData.type.equals("content", true)) {
            // let is inline, so the return inside it leaves mapTyped. If listOfItems is null,
            // control falls through to the final return null.
            tileDataResponse?.listOfItems?.let { listOfItems ->
                contentList =
                    listOfItems
                        .map {
                            // Stays null, which leaves startDate and monthDate null, unless three
                            // things hold: the user timezone pref is non-blank, the item type is
                            // "event" in any case, and the item has a non-blank timezoneIso.
                            var eventDateModel: EventDetailDateModel? = null
                            if (AppPrefs.userTimezone.isNotNullOrEmptyOrBlank && it.type.equals("event", true)) {
                                if (it.timezoneIso.isNotNullOrEmptyOrBlank) {
                                    val dateFormatter = EventDateFormatter(1)
                                    val startsAt = it.startsAt.orEmpty()
                                    val timezoneIso = it.timezoneIso.orEmpty()
                                    val timezoneNickname = it.timezoneName.orEmpty()
                                    // Missing values are given defaults so createDateText always
                                    // gets non-null input: blank times, an offset of 0 and false
                                    // for the all-day and multi-day flags.
                                    val timezoneOffset = it.timezoneOffset ?: 0L
                                    val endsAt = it.endsAt.orEmpty()
                                    val isAllDay = it.isAllDay ?: false
                                    val isMultiDay = it.isMultiDay ?: false
                                    eventDateModel =
                                        dateFormatter.createDateText(
                                            startTime = startsAt,
                                            timezone = timezoneIso,
                                            timezoneNickname = timezoneNickname,
                                            timezoneOffset = timezoneOffset,
                                            endTime = endsAt,
                                            isAllDayEvent = isAllDay,
                                            isMultiDayEvent = isMultiDay,
                                            appLocale = getLocaleFor(AppContext.instance),
                                            currentUserTZId = AppPrefs.currentUserTimeZone,
                                        )
                                }
                            }
                            // contentId fills both contentId and id. tileType compares variant
                            // case-sensitively, so only exactly "from_category" gives
                            // "from_category" and every other variant, including null, gives
                            // "custom".
                            ContentEntity(
                                contentId = it.contentId,
                                title = it.title,
                                type = it.type,
                                publishedAt = it.publishAt,
                                excerpt = it.excerpt,
                                authorName = it.authoredBy?.name,
                                startsAt = it.startsAt,
                                timezoneName = it.timezoneName,
                                startDate = eventDateModel?.startDate,
                                monthDate = eventDateModel?.monthDate,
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
                                tileType =
                                    if (tileRequestData.variant == "from_category") {
                                        "from_category"
                                    } else {
                                        "custom"
                                    },
                                contentDocumentId = it.contentDocumentId,
                                siteName = it.site?.name,
                                siteId = it.site?.siteId,
                                imgContentDocumentId = it.site?.imgContentDocumentId,
                            )
                        }.toMutableList()
                return contentList as U
            }
        } else if (tileRequestData.type.equals("links", true)) {
            // This runs before the items are mapped because each link copies
            // tileRequestData.layoutType. A missing layout leaves the model's current value in
            // place.
            tileDataResponse?.options?.let {
                it.layout?.let { layout -> tileRequestData.layoutType = layout }
            }
            tileDataResponse?.listOfItems?.let { listOfItems ->
                contentList =
                    listOfItems
                        .map {
                            // Named arguments: only the link's id, type, name (and title), url, image and layout are
                            // set; every other field keeps its default.
                            ContentEntity(
                                id = it.id.orEmpty(),
                                type = "Standard",
                                tileType = "links",
                                name = it.text ?: it.url ?: "",
                                // The home tile's link row shows the title.
                                title = it.text ?: it.url ?: "",
                                onOff = false,
                                url = it.url.orEmpty(),
                                imageUrl = if (it.imageFile?.imgTHUMB240BY180URL?.isNotNullOrEmptyOrBlank == true) {
                                    // Picks the image in this order: the 240-by-180 thumbnail URL,
                                    // then the full URL if that is non-blank, then the file's
                                    // thumbnailImg, then the oembed thumbnail.
                                    it.imageFile?.imgTHUMB240BY180URL
                                } else if (it.imageFile?.imgFullURL?.isNotNullOrEmptyOrBlank == true) {
                                    it.imageFile?.imgFullURL
                                } else if (it.imageFile != null) {
                                    // Once imageFile is non-null, the oembed thumbnail is never
                                    // checked. For example, an image file with blank thumbnail and
                                    // full URLs and a null thumbnailImg gives "", even when oembed
                                    // has a thumbnail.
                                    it.imageFile?.thumbnailImg.orEmpty()
                                } else if (it.oembed != null && it.oembed?.thumbnailUrl?.isNotNullOrEmptyOrBlank == true) {
                                    it.oembed?.thumbnailUrl
                                } else {
                                    ""
                                },
                                layoutType = tileRequestData.layoutType,
                                tileTypeInt = 10,
                                isShowAll = false,
                                contentDocumentId = null,
                            )
                        }.toMutableList()
                return contentList as U
            }
        } else if (tileRequestData.type.equals("people", true) &&
            !tileRequestData.variant.equals("celebrations", true) &&
            !tileRequestData.variant.equals("new_hires", true)
        ) {
            // Unlike the type checks, this comparison is case-sensitive. When options or
            // membershipType is missing, or neither flag is true, typeOfPeopleData keeps whatever
            // value it already had.
            if (tileRequestData.variant == "site_members") {
                val membershipType = tileDataResponse?.options?.membershipType

                // Both flags true gives 6, followers alone gives 4 and members alone gives 5. The
                // combined case must be tested first, because otherwise it would match the
                // followers-only check.
                if (membershipType?.siteFollowers == true && membershipType.siteMembers == true) {
                    tileRequestData.typeOfPeopleData = 6
                } else if (membershipType?.siteFollowers == true) {
                    tileRequestData.typeOfPeopleData = 4
                } else if (membershipType?.siteMembers == true) {
                    tileRequestData.typeOfPeopleData = 5
                }
            }
            tileDataResponse?.listOfItems?.let { listOfItems ->
                val peopleList =
                    listOfItems.map {
                        // Only the listed fields are set. hireDate, title and division are left at
                        // their defaults, unlike toPeopleListItems.
                        PeopleListItemEntity(
                            birthday = it.birthday,
                            img = it.img,
                            isFollowing = it.isFollowing,
                            isFavorited = it.isFavorited,
                            sfUserId = it.sfUserId,
                            isActive = it.isActive,
                            url = it.url,
                            peopleId = it.peopleId,
                            name = it.name,
                            canFollow = it.canFollow,
                            location = it.location,
                            department = it.department,
                        ).apply {
                            // This flag is set on each item after construction, so it is always
                            // true for people-tile items produced here.
                            isDynamicTile = true
                        }
                    }
                // peopleList comes from map and is never null, so this returns the mapped list.
                // When listOfItems is null, the next line returns the empty contentList instead,
                // so this branch never returns null.
                return peopleList?.let { it as U }
            }
            return contentList as U
        } else if (tileRequestData.type.equals("media", true)) {
            // A MediaData is created and stored on the model even when options is null. In that
            // case the tile gets an object with every field unset.
            val mediaData =
                MediaData()
            tileDataResponse?.options?.let {
                mediaData.link = it.url
                mediaData.isImage = it.imageFile != null
                mediaData.title = it.title
                mediaData.desc = it.description
                mediaData.showInfo = it.showInfo
                mediaData.img = it.imageFile?.imgFullURL

                // An image file decides the thumbnail and id. Otherwise they come from the video
                // file, and the oembed thumbnail is used when the video file or its thumbnail is
                // missing.
                if (it.imageFile != null) {
                    mediaData.imgThumb = it.imageFile?.fileUrl
                    mediaData.id = it.imageFile?.id
                } else {
                    if (it.videoFile == null) {
                        // With neither an image nor a video file, the media counts as an external
                        // video even when oembed is null. Its type, provider, html and URL are
                        // then all null.
                        mediaData.isExternalVideo = true
                        mediaData.type = it.oembed?.type
                        mediaData.providerName = it.oembed?.providerName
                        mediaData.html = it.oembed?.html
                        mediaData.videoUrl = it.oembed?.url
                    } else {
                        mediaData.isExternalVideo = false
                        mediaData.videoUrl = it.videoFile?.url
                    }
                    // tileDataResponse.options is the same object as it here, so this reads the
                    // oembed thumbnail of the options being mapped.
                    mediaData.imgThumb = it.videoFile?.thumbnailImg ?: tileDataResponse.options?.oembed?.thumbnailUrl
                    mediaData.id = it.videoFile?.id
                }
                var jsonString: String? = null
                // For openJson, a video file takes precedence over an image file. If both exist,
                // the display fields above describe the image while openJson describes the video.
                if (it.videoFile != null) {
                    val video = it.videoFile
                    val videoModel =
                        FeedFile().apply {
                            context = "native_video"
                            fileExtension = video?.type
                            id = video?.id
                            isAccessible = true
                            this.isDownloadableOniOS = video?.isDownloadableOniOS ?: false
                            isImage = false
                            isVideo = true
                            provider = "native_video"
                            // Missing size and videoStatus default to 0, and a missing download
                            // flag defaults to false.
                            size = video?.size ?: 0
                            thumbnail = video?.thumbnailImg
                            this.title = video?.title
                            this.type = video?.type
                            this.url = video?.url
                            videoStatus = video?.videoStatus ?: 0
                        }
                    videoModel.let {
                        // A single file is serialized as a one-element list.
                        jsonString = JsonParser().toJson(arrayListOf(it))
                    }
                } else {
                    if (it.imageFile != null) {
                        val image = it.imageFile
                        val imageModel =
                            FeedFile().apply {
                                fileExtension = image?.type
                                id = image?.id
                                isAccessible = true
                                this.isDownloadableOniOS = image?.isDownloadableOniOS ?: false
                                isImage = true
                                isVideo = false
                                size = image?.size ?: 0
                                // For images, fileUrl fills both thumbnail and downloadURL, and
                                // url comes from the separate url field.
                                thumbnail = image?.fileUrl
                                this.title = image?.title
                                this.type = image?.type
                                this.url = image?.url
                                downloadURL = image?.fileUrl
                            }
                        imageModel.let {
                            jsonString = JsonParser().toJson(arrayListOf(it))
                        }
                    }
                }
                // This stays null when neither a video nor an image file exists, for example for
                // oembed-only media.
                mediaData.openJson = jsonString
            }
            tileRequestData.mediaData = mediaData
        } else if (tileRequestData.type.equals("sites", true)) {
            tileDataResponse?.options?.let {
                // Any non-null layout sets layoutType to "grid" and the layout value itself is not
                // read. A null layout leaves layoutType unchanged.
                it.layout?.let { layout ->
                    tileRequestData.layoutType = "grid"
                }
            }
            tileDataResponse?.listOfItems?.let { listOfItems ->
                contentList =
                    listOfItems
                        .map {
                            // url and id default to "" when missing. The item's isFollowing fills
                            // isFollower, and every site row is given type 12.
                            SiteItem(
                                img = it.img,
                                chatterGroupId = it.chatterGroupId,
                                memberCount = it.memberCount,
                                isFavorited = it.isFavorited,
                                isPrivate = it.isPrivate,
                                isMember = it.isMember,
                                isActive = it.isActive,
                                url = it.url.orEmpty(),
                                isListed = it.isListed,
                                isContentManager = it.isContentManager,
                                isOwner = it.isOwner,
                                name = it.name,
                                siteId = it.siteId,
                                isManager = it.isManager,
                                id = it.id.orEmpty(),
                                isPublic = it.isPublic,
                                isFeatured = it.isFeatured,
                                contentDocumentId = it.contentDocumentId,
                                isMandatory = it.isMandatory,
                                isInMandatorySubscription = it.isInMandatorySubscription,
                                isFollower = it.isFollowing,
                                followerCount = it.followerCount,
                                isAccessRequested = it.isAccessRequested,
                                category = it.category,
                                siteCount = it.siteCount,
                                type = 12,
                            )
                        }.toMutableList()
                return contentList as U
            }
        } else if (tileRequestData.type.equals("site_categories", true)) {
            tileDataResponse?.listOfItems?.let { listOfItems ->
                contentList =
                    listOfItems
                        .map {
                            // Category rows carry only a name, a count and the response id, which
                            // is stored as siteId, and are given type 11.
                            SiteItem(
                                name = it.name,
                                siteId = it.id,
                                siteCount = it.siteCount,
                                type = 11,
                            )
                        }.toMutableList()
                return contentList as U
            }
        } else if (tileRequestData.type.equals("site_about", true)) {
            // siteAboutData is replaced even when options is missing, in which case it holds a
            // SiteAbout with null text.
            val siteAbout = tileDataResponse?.options?.text
            tileRequestData.siteAboutData =
                SiteAbout(
                    text = siteAbout,
                )
        } else if (tileRequestData.type.equals("page_categories", true)) {
            tileDataResponse?.listOfItems?.let { listOfItems ->
                contentList =
                    listOfItems
                        .map {
                            // The response id fills both categoryId and id.
                            PageCategoryItem().apply {
                                pageCount = it.pageCount
                                categoryName = it.name
                                categoryId = it.id
                                id = it.id
                            }
                        }.toMutableList()
                return contentList as U
            }
        } else if (tileRequestData.variant.equals("celebrations", true)) {
            tileDataResponse?.listOfItems?.let {
                val dateFormat = DateFormats.dateFormat
                // The people list is built from the same response and filtered with mode 1 and the
                // celebrationsDays option. A missing option becomes 0, and that 0 is also stored
                // as celebrationDays.
                tileRequestData.homeNewHireAndCelebration =
                    HomeNewHireCelebrationModel(
                        celebrationData = DateConverter.filterByDateThreshold(1, tileDataResponse.options?.celebrationsDays ?: 0, toPeopleListItems(tileDataResponse)),
                        isCelebrationDataAvailable = true,
                        isNewHireDataAvailable = false,
                        title = tileRequestData.title,
                        celebrationDays = tileDataResponse.options?.celebrationsDays ?: 0,
                    )
            }
        } else if (tileRequestData.variant.equals("new_hires", true)) {
            tileDataResponse?.listOfItems?.let {
                val dateFormat = DateFormats.dateFormat
                // New hires reuse the celebration fields of the model: the list filtered with mode
                // 2 and the hireDaysThreshold option goes into celebrationData, and the threshold
                // goes into celebrationDays.
                tileRequestData.homeNewHireAndCelebration =
                    HomeNewHireCelebrationModel(
                        celebrationData = DateConverter.filterByDateThreshold(2, tileDataResponse.options?.hireDaysThreshold ?: 0, toPeopleListItems(tileDataResponse)),
                        isCelebrationDataAvailable = false,
                        isNewHireDataAvailable = true,
                        title = tileRequestData.title,
                        celebrationDays = tileDataResponse.options?.hireDaysThreshold ?: 0,
                    )
            }
        } else {
            // Tiles of an unhandled type get an empty list
            return contentList as U
        }

        // This is reached by the branches that write into tileRequestData, and by list branches
        // whose listOfItems was null. Callers cannot tell these cases apart from the return value
        // alone.
        return null
    }
}
