package convert

import app.content3.ContentFeed
import app.content3.ContentItem
import com.oblalin.aurora.commons.database.core.tables.HomeCarousalEntity
import com.oblalin.aurora.commons.database.zeus.tables.ContentEntity
import com.oblalin.aurora.commons.model.home.model.HomeCarousalResponse
import com.oblalin.aurora.commons.model.home.model.on_boarding.Result as OnBoardingResult

/**
 * Maps content of the home and site replies into what the screens and the content cache hold.
 * [kind] tells the callers' mappings apart (1 page categories, 2 home sections, 4 carousel).
 */
class DateConverter(val kind: Int) {

    /**
     * The section's items as cache rows: each row carries the section name as its tile type, the
     * key the cached section is read back by.
     */
    fun toContentList(section: String, items: List<ContentItem>?): ArrayList<ContentEntity> {
        val rows = ArrayList<ContentEntity>()
        items?.forEach { item -> rows.add(toEntity(item, section)) }
        return rows
    }

    /** The content of the feed page [feed] (its listOfItem) as cache rows of the section [section]. */
    fun toContentList(feed: ContentFeed?, section: String): ArrayList<ContentEntity> =
        toContentList(section, feed?.listOfItem)

    /**
     * The onboarding (or must-read) content of [result] as cache rows of the section [section], with
     * the same fields as the other content rows.
     */
    fun toOnBoardingContentList(result: OnBoardingResult?, section: String): ArrayList<ContentEntity> {
        val rows = ArrayList<ContentEntity>()
        result?.listOfItems?.forEach { entry ->
            val item = entry.data
            rows.add(
                ContentEntity(
                    id = item.contentId,
                    title = item.title,
                    type = item.type,
                    publishedAt = item.publishAt,
                    modifiedAt = item.modifiedAt,
                    excerpt = item.excerpt,
                    startsAt = item.startsAt,
                    timezoneName = item.timezoneName,
                    timezoneIso = item.timezoneIso,
                    timezoneOffset = item.timezoneOffset,
                    endsAt = item.endsAt,
                    isAllDay = item.isAllDay,
                    isMultiDay = item.isMultiDay,
                    imgUrl = item.img,
                    imgLandscapeUrl = item.imgLandscape,
                    contentId = item.contentId,
                    hasRead = item.hasRead,
                    isNorneTo = item.isNorneTo,
                    tileType = section
                )
            )
        }
        return rows
    }

    /**
     * The carousel's slides as cache rows, in the reply's order: each row keeps the slide id and
     * kind, the carousel layout and the content it points to. Empty slots are skipped.
     */
    fun toCarouselItems(carousel: HomeCarousalResponse?): List<HomeCarousalEntity> {
        val rows = ArrayList<HomeCarousalEntity>()
        carousel?.listOfItems?.forEach { slide ->
            if (slide == null) return@forEach
            val row = HomeCarousalEntity()
            row.id = slide.carouselItemId
            row.type = slide.itemType
            row.layout = carousel?.layout
            slide.item?.let { item ->
                row.title = item.title
                row.contentType = item.type
                // A campaign slide is known by its campaign (the share's result names it).
                row.contentId = item.campaignId ?: item.id
                row.campaignUrl = item.url
                row.campaignDefaultDescription = item.defaultDescription
                row.isFacebookEnabled = item.networks?.facebook?.isEnabled == true
                row.isTwitterEnabled = item.networks?.twitter?.isEnabled == true
                row.isLinkedinEnabled = item.networks?.linkedin?.isEnabled == true
                // The networks a campaign was already shared on, as the share result marks them.
                row.isFaceBookCampaignShared = item.networks?.facebook?.hasShared == true
                row.isTwitterCampaignShared = item.networks?.twitter?.hasShared == true
                row.isLinkedinCampaignShared = item.networks?.linkedin?.hasShared == true
                row.contentUrl = item.url
                row.imgUrl = item.imgLandscape ?: item.img
                row.startsAt = item.startsAt
                row.endsAt = item.endsAt
                row.isAllDay = item.isAllDay
                row.isMultiDay = item.isMultiDay
                row.timezoneName = item.timezoneName
                row.hasRead = item.hasRead
                row.isNorneTo = item.isNorneTo
                row.publishedAt = item.publishAt
                row.modifiedAt = item.modifiedAt
                row.siteId = item.siteId
                row.siteName = item.site?.name
                row.providerName = item.providerName
                row.campaignId = item.campaignId
                row.html = item.html
                row.authorName = item.authorName
                row.description = item.description
            }
            rows.add(row)
        }
        return rows
    }

    /** The categories of a site's pages, each marked with the section it is listed under. */
    fun toPageCategories(feed: ContentFeed?, section: String): List<ContentItem?>? {
        val items = feed?.listOfItem ?: return null
        items.forEach { it.setCarousalType(section) }
        return items
    }

    private fun toEntity(item: ContentItem, section: String): ContentEntity = ContentEntity(
        id = item.contentId,
        title = item.title,
        type = item.type,
        publishedAt = item.publishAt,
        modifiedAt = item.modifiedAt,
        excerpt = item.excerpt,
        authorName = item.authorName,
        startsAt = item.startsAt,
        timezoneName = item.timezoneName,
        timezoneIso = item.timezoneIso,
        timezoneOffset = item.timezoneOffset,
        endsAt = item.endsAt,
        isAllDay = item.getIsAllDay(),
        isMultiDay = item.getIsMultiDay(),
        imgUrl = item.img ?: item.imgUrl,
        imgLandscapeUrl = item.imgLandscape ?: item.imgLandscapeUrl,
        contentId = item.contentId,
        hasRead = item.getHasRead(),
        isNorneTo = item.getIsNorneTo(),
        tileType = section,
        siteName = item.site?.name,
        contentDocumentId = item.contentDocumentId
    )
}
