package app.converters

import androidx.room.TypeConverter
import app.adapter2.MultiTypeAdapter
import com.oblalin.aurora.commons.database.core.tables.ContentEntity
import com.oblalin.aurora.commons.model.home.model.on_boarding.Result
import model.content.ContentFeed
import java.util.Date

/**
 * Converts home feed responses into content cache rows for the feed flows ([kind] is the mapping
 * kind of [MultiTypeAdapter]), and dates to and from the epoch milliseconds Room stores.
 */
class DateConverter(val kind: Int) {

    constructor() : this(1)

    /** The rows of [feed] for the section [section] (see [MultiTypeAdapter.mapFeed]). */
    fun toContentList(feed: ContentFeed?, section: String): ArrayList<ContentEntity> =
        MultiTypeAdapter(kind).mapFeed(feed, section)

    @TypeConverter
    fun fromTimestamp(value: Long?): Date? = value?.let { Date(it) }

    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? = date?.time

    companion object {
        /** The onboarding content of [result] as rows of the section [section]. */
        @JvmStatic
        fun toOnBoardingContentList(result: Result?, section: String): ArrayList<ContentEntity> =
            MultiTypeAdapter.mapOnBoardingItems(result, section)
    }
}
