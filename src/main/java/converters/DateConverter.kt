package converters

import androidx.room.TypeConverter
import app.core.ads.ClearDataModel
import app.core.ads.PostEventBus
import app.core.ads.ShareEventBus
import com.oblalin.aurora.commons.database.core.tables.ContentEntity
import com.oblalin.aurora.commons.database.zeus.tables.ContentEntity as ZeusContentEntity
import eventmodel.EventPage
import io.reactivex.subjects.PublishSubject
import observers.LocaleChangeObserver
import java.util.Date

/**
 * Room converter of date columns (kept as epoch milliseconds), and the app-wide buses of the cache
 * and app-state events: clearing cached data, app moving to the background or foreground, images
 * opened from web content, shares, and the locale observer the settings notify.
 */
class DateConverter @JvmOverloads constructor(val kind: Int = 0) {

    @TypeConverter
    fun fromTimestamp(value: Long?): Date? = value?.let { Date(it) }

    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? = date?.time

    // Asks the data layer to drop the cached data (posted on the clear-data bus).
    fun clearData(model: ClearDataModel) {
        getClearDataBus().post(model)
    }

    /** A process-wide bus; post hands an event to the current subscribers. */
    class EventBus {
        @JvmField
        val subject: PublishSubject<Any> = PublishSubject.create()

        fun post(event: Any) {
            subject.onNext(event)
        }
    }

    companion object {
        private val instance = DateConverter()
        private val eventBus = EventBus()

        @JvmStatic
        @get:JvmName("currentLocaleObserver")
        var localeObserver: LocaleChangeObserver? = LocaleChangeObserver()

        @JvmStatic
        fun getInstance(): DateConverter = instance

        @JvmStatic
        fun getClearDataBus(): PostEventBus = PostEventBus.getInstance()!!

        @JvmStatic
        fun getShareEventBus(): ShareEventBus? = ShareEventBus.instance

        @JvmStatic
        fun getAppStateBus(): ShareEventBus = getShareEventBus()!!

        @JvmStatic
        fun getEventBus(): EventBus = eventBus

        @JvmStatic
        fun getLocaleObserver(): LocaleChangeObserver? = localeObserver

        /**
         * The people of a celebrations (mode 1) or new-hires (mode 2) tile whose date falls within
         * [days], as app.util.DateConverter.filterByDateThreshold picks them.
         */
        @JvmStatic
        fun filterByDateRange(
            mode: Int,
            days: Int,
            people: List<Any?>?,
        ): List<com.oblalin.aurora.commons.database.core.tables.PeopleListItemEntity>? =
            app.util.DateConverter.filterByDateThreshold(
                mode,
                days,
                people?.filterIsInstance<com.oblalin.aurora.commons.database.core.tables.PeopleListItemEntity>()
            )

        /**
         * Opens the nomination's details screen for [item], the screen its "see more" leads to;
         * the screen loads its own images, so [picasso] is not needed here.
         */
        @JvmStatic
        fun showNominationDetails(
            context: android.content.Context,
            item: com.oblalin.aurora.commons.model.recognition_hub.DelegateItem,
            @Suppress("UNUSED_PARAMETER") picasso: com.squareup.picasso.Picasso?
        ) {
            val intent = android.content.Intent(
                context,
                com.oblalin.aurora.sfcore.recognition_hub.activity.NominationDetailsActivity::class.java
            )
            intent.putExtra("delegateItem", item)
            context.startActivity(intent)
        }

        /** The page's events as content cache rows of [section] (the rows' tile type). */
        @JvmStatic
        fun toContentEntities(page: EventPage?, section: String): ArrayList<ZeusContentEntity> {
            val rows = ArrayList<ZeusContentEntity>()
            page?.listOfItems?.forEach { event ->
                rows.add(
                    ZeusContentEntity(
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
                        isAllDay = event.getIsAllDay(),
                        isMultiDay = event.getIsMultiDay(),
                        contentId = event.contentId,
                        hasRead = event.getHasRead(),
                        isNorneTo = event.getIsNorneTo(),
                        tileType = section,
                        siteName = event.site?.name
                    )
                )
            }
            return rows
        }
    }
}
