/*
 * Turns content items from several response shapes into ContentEntity rows by copying fields one
 * to one and stamping every row's tileType with the caller's section string. The instance path
 * runs mapToAnotherClass to mapHomeContent or mapContentList, both ending in toEntity, with kind
 * choosing which. The companion's static mappers cover site content, onboarding entries and this
 * week's events, and build their rows inline with fewer fields than toEntity. Null inputs give an
 * empty list everywhere except mapContentList, which returns null for a null list.
 */
package app.adapter2

import app.events6.Event
import com.oblalin.aurora.zeus.show_all.fragment.HireAndCelebrationFragment
import app.events6.EventPage
import com.oblalin.aurora.commons.database.core.tables.ContentEntity
import com.oblalin.aurora.sfcore.home.mapper.BaseMapper
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.content.model.ContentResult
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.content.model.ListOfItems
import model.content.ContentFeed
import model.content.ContentItem
import com.oblalin.aurora.commons.model.home.model.on_boarding.Result as OnBoardingResult

/**
 * Maps the home and site content responses into the cache rows ([ContentEntity]) the home
 * sections show and store; each row's tile type is the section it is listed under. [kind] picks
 * the mapping used through [BaseMapper]: 1 a content feed, 2 a plain content list.
 */
class MultiTypeAdapter(val kind: Int, val flags: Int) : BaseMapper<Any?, Any?> {

    /**
     * For callers that need no flags; flags is then 0.
     */
    constructor(kind: Int) : this(kind, 0)

    /** The rows of [items] for the home section [section]; null when there is no list. */
    fun mapContentList(section: String, items: List<ContentItem?>?): ArrayList<ContentEntity>? {
        // A null list stays null so a caller can tell no list from an empty one; mapFeed turns
        // this null into an empty list.
        if (items == null) return null
        val rows = ArrayList<ContentEntity>()
        // Null entries are dropped and order is kept, so [a, null, b] gives two rows, a then b,
        // and the result can be shorter than items.
        items.forEach { item -> if (item != null) rows.add(toEntity(item, section)) }
        return rows
    }

    /**
     * The rows of the feed's list for [section]: "popular" reads the popular list,
     * "recently_published" the latest list, any other section the feed's item list.
     */
    fun mapHomeContent(feed: ContentFeed?, section: String): ArrayList<Any?> = ArrayList<Any?>(mapFeed(feed, section))

    /** [mapHomeContent] as cache rows. */
    fun mapFeed(feed: ContentFeed?, section: String): ArrayList<ContentEntity> {
        // Sections are matched by exact string; a null feed yields null whichever branch is taken,
        // and an unknown section reads listOfItem.
        val items = when (section) {
            "popular" -> feed?.popular
            "recently_published" -> feed?.latest
            else -> feed?.listOfItem
        }
        // Never null: a missing feed or a missing list both give an empty list.
        return mapContentList(section, items) ?: ArrayList()
    }

    /**
     * Kind 1 expects a ContentFeed and kind 2 a List of ContentItem, with type used as the
     * section. A wrong data class throws ClassCastException, but the list cast is unchecked, so a
     * wrong element type only fails when that element is read. Any other kind returns null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun mapToAnotherClass(data: Any?, type: String): Any? = when (kind) {
        1 -> mapHomeContent(data as ContentFeed?, type)
        2 -> mapContentList(type, data as List<ContentItem?>?)
        else -> null
    }

    /**
     * Static mappers reachable from Java, used without a MultiTypeAdapter instance.
     */
    companion object {

        /** A new hires (type 1) or celebrations (type 2) tab covering [celebrationDays] days. */
        @JvmStatic
        fun createHireAndCelebrationFragment(type: Int, celebrationDays: Int): HireAndCelebrationFragment =
            HireAndCelebrationFragment.newCelebrationFragment(type, celebrationDays)

        /**
         * contentId fills both id and contentId. The image url takes img and falls back to imgUrl
         * only when img is null, and siteName is null when the item has no site.
         */
        private fun toEntity(item: ContentItem, section: String) = ContentEntity(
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
            isAllDay = item.isAllDay,
            isMultiDay = item.isMultiDay,
            imgUrl = item.img ?: item.imgUrl,
            imgLandscapeUrl = item.imgLandscapeUrl,
            contentId = item.contentId,
            hasRead = item.hasRead,
            isNorneTo = item.isNorneTo,
            tileType = section,
            siteName = item.site?.name,
            contentDocumentId = item.contentDocumentId
        )

        /** The site content list of [result] as rows of the section [section]. */
        @JvmStatic
        fun mapContentItems(result: ContentResult?, section: String): ArrayList<ContentEntity> {
            // Unlike toEntity, this leaves authorName, siteName and contentDocumentId at
            // ContentEntity's defaults, and fills imgLandscapeUrl from imgLandscape with no imgUrl
            // fallback.
            val rows = ArrayList<ContentEntity>()
            // Every element is mapped with no null filter, because ListOfItems is declared
            // non-null here.
            result?.listOfItems?.forEach { item: ListOfItems ->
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
            // Empty, never null, when result or its list is null.
            return rows
        }

        /** The onboarding (or must-read) content of [result] as rows of the section [section]. */
        @JvmStatic
        fun mapOnBoardingItems(result: OnBoardingResult?, section: String): ArrayList<ContentEntity> {
            val rows = ArrayList<ContentEntity>()
            // Each entry wraps its item in data, and the row is built from that inner item rather
            // than the entry.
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

        /** This week's events of [page] as rows of the section [section]. */
        @JvmStatic
        fun mapThisWeekEvents(page: EventPage?, section: String): ArrayList<ContentEntity> {
            // Null events are skipped; image urls are not set, so they keep ContentEntity's
            // defaults.
            val rows = ArrayList<ContentEntity>()
            page?.listOfThisWeekEvents?.forEach { event: Event? ->
                if (event != null) {
                    rows.add(
                        ContentEntity(
                            id = event.contentId,
                            title = event.title,
                            type = event.type,
                            publishedAt = event.publishAt,
                            modifiedAt = event.modifiedAt,
                            excerpt = event.excerpt,
                            startsAt = event.startsAt,
                            timezoneName = event.timezoneName,
                            timezoneIso = event.timezoneIso,
                            timezoneOffset = event.timezoneOffset,
                            endsAt = event.endsAt,
                            isAllDay = event.isAllDay,
                            isMultiDay = event.isMultiDay,
                            contentId = event.contentId,
                            hasRead = event.hasRead,
                            isNorneTo = event.isNorneTo,
                            tileType = section
                        )
                    )
                }
            }
            // Empty when page or its event list is null.
            return rows
        }
    }
}
