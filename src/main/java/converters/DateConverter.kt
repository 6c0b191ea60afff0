package converters

import androidx.room.TypeConverter
import app.core.ads.ClearDataModel
import app.core.ads.PostEventBus
import app.core.ads.ShareEventBus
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
        private val appStateBus = EventBus()
        private val eventBus = EventBus()

        @JvmStatic
        var localeObserver: LocaleChangeObserver? = null

        @JvmStatic
        fun getInstance(): DateConverter = instance

        @JvmStatic
        fun getClearDataBus(): PostEventBus = PostEventBus.getInstance()!!

        @JvmStatic
        fun getShareEventBus(): ShareEventBus? = ShareEventBus.instance

        @JvmStatic
        fun getAppStateBus(): EventBus = appStateBus

        @JvmStatic
        fun getEventBus(): EventBus = eventBus

        @JvmStatic
        fun getLocaleObserver(): LocaleChangeObserver? = localeObserver
    }
}
