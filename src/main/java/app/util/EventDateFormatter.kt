package app.util

import android.content.Context
import android.text.format.DateUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Formats server timestamps (ISO 8601) for the screens: publish and read dates, relative ages,
 * and event dates shown in the viewer's time zone, or in the event's own for all-day events.
 * [kind] is the app variant the formatter serves (0 or 1); the date rules are the same for both.
 */
class EventDateFormatter @JvmOverloads constructor(val kind: Int = 0) {

    var context: Context? = null

    /** Locale of the formatted text. */
    var locale: Locale = Locale.getDefault()
        @JvmName("assignLocale") set

    /** Time zone id of the event, e.g. "America/New_York". */
    var eventTimezoneIso: String = ""

    /** Time zone id of the viewer. */
    var userTimezoneIso: String = ""

    var isAllDay: Boolean = false

    /** When true, times are shown in the viewer's zone, else in the event's. */
    var useTimezone: Boolean = false

    var eventOffset: Long = 0L
    var userOffset: Long = 0L
    var isSameOffset: Boolean = true

    fun setLocale(newLocale: Locale?) {
        locale = newLocale ?: Locale.getDefault()
    }

    /** The zone dates are shown in: the event's for all-day events or when asked, else the viewer's. */
    private fun displayZone(): TimeZone {
        val id = if (useTimezone && !isAllDay) userTimezoneIso else eventTimezoneIso
        return if (id.isBlank()) TimeZone.getDefault() else TimeZone.getTimeZone(id)
    }

    private fun pattern(pattern: String): SimpleDateFormat =
        SimpleDateFormat(pattern, locale).apply { timeZone = displayZone() }

    /** "Mon, Jan 2, " : the date part that [formatTime] completes. */
    fun formatDate(date: String?): String = parse(date)?.let { pattern("EEE, MMM d, ").format(it) } ?: ""

    /** "Mon, Jan 2". */
    fun formatDay(date: String?): String = parse(date)?.let { pattern("EEE, MMM d").format(it) } ?: ""

    /** "10:30 AM". */
    fun formatTime(date: String?): String = parse(date)?.let { pattern("h:mm a").format(it) } ?: ""

    /** " 10:30 AM", appended after a day word such as "Today". */
    fun formatAtTime(date: String?): String = " " + formatTime(date)

    /** The timestamp in the display zone, as "yyyy-MM-dd'T'HH:mm:ss". */
    fun formatDateTime(date: String?): String = parse(date)?.let { pattern(RAW).format(it) } ?: ""

    fun isToday(date: String?): Boolean = dayOffset(date) == 0

    fun isTomorrow(date: String?): Boolean = dayOffset(date) == 1

    /** Calendar days from today to [date] in the display zone; null when the date does not parse. */
    private fun dayOffset(date: String?): Int? {
        val parsed = parse(date) ?: return null
        val zone = displayZone()
        val then = Calendar.getInstance(zone).apply { time = parsed }
        val now = Calendar.getInstance(zone)
        if (then.get(Calendar.YEAR) == now.get(Calendar.YEAR)) {
            return then.get(Calendar.DAY_OF_YEAR) - now.get(Calendar.DAY_OF_YEAR)
        }
        val startOfNow = now.apply { set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }
        val startOfThen = then.apply { set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }
        return ((startOfThen.timeInMillis - startOfNow.timeInMillis) / DateUtils.DAY_IN_MILLIS).toInt()
    }

    /** The zone named under an event's dates: the event's for all-day events, else the viewer's. */
    fun getTimezoneLabel(userTimezoneName: String?, eventTimezoneName: String?, isAllDay: Boolean): String =
        shortTimezone(if (isAllDay || userTimezoneName.isNullOrBlank()) eventTimezoneName else userTimezoneName)

    /** Start and end texts of an event in the zone it is shown in. */
    private fun eventTexts(
        timezoneIso: String?, context: Context?, timezoneName: String?, timezoneOffset: Long, startsAt: String?,
        endsAt: String?, isAllDay: Boolean, isMultiDay: Boolean, locale: Locale?, currentUserTimeZone: Long,
    ): Array<String> {
        this.context = context
        setLocale(locale)
        eventTimezoneIso = timezoneIso.orEmpty()
        userTimezoneIso = app.core.state.AppPreferences.getUserTimezoneIso().orEmpty()
        this.isAllDay = isAllDay
        useTimezone = true
        eventOffset = timezoneOffset
        userOffset = currentUserTimeZone
        isSameOffset = timezoneOffset == currentUserTimeZone
        val start: String
        val end: String
        if (isAllDay) {
            start = formatDay(startsAt)
            end = if (isMultiDay) formatDay(endsAt) else ""
        } else {
            start = formatDate(startsAt) + formatTime(startsAt)
            end = if (isMultiDay) formatDate(endsAt) + formatTime(endsAt) else formatTime(endsAt)
        }
        val label = if (isSameOffset) "" else shortTimezone(if (isAllDay) timezoneName else displayZone().getDisplayName(this.locale))
        val month = parse(startsAt)?.let { pattern("MMM d").format(it) } ?: ""
        return arrayOf(label, start, end, month, formatDateTime(startsAt), formatDateTime(endsAt))
    }

    private fun eventModel(texts: Array<String>, position: Int): event.EventDetailDateModel =
        event.EventDetailDateModel(texts[0], texts[1], texts[2], texts[3], texts[4], texts[5]).also { it.position = position }

    private fun datesModel(texts: Array<String>, position: Int): app.dates.EventDetailDateModel =
        app.dates.EventDetailDateModel(texts[0], texts[1], texts[2], texts[3], texts[4], texts[5]).also { it.position = position }

    fun createDateTextWithIndex(
        timezoneIso: String?, context: Context?, position: Int, timezoneName: String?, timezoneOffset: Long, startsAt: String?,
        endsAt: String?, isAllDay: Boolean, isMultiDay: Boolean, locale: Locale?, currentUserTimeZone: Long,
    ): event.EventDetailDateModel = eventModel(
        eventTexts(timezoneIso, context, timezoneName, timezoneOffset, startsAt, endsAt, isAllDay, isMultiDay, locale, currentUserTimeZone), position)

    fun formatEventDate(
        timezoneIso: String?, context: Context?, position: Int, timezoneName: String?, timezoneOffset: Long, startsAt: String?,
        endsAt: String?, isAllDay: Boolean, isMultiDay: Boolean, locale: Locale?, currentUserTimeZone: Long,
    ): event.EventDetailDateModel =
        createDateTextWithIndex(timezoneIso, context, position, timezoneName, timezoneOffset, startsAt, endsAt, isAllDay, isMultiDay, locale, currentUserTimeZone)

    fun createDateText(
        startTime: String?, timezone: String?, timezoneNickname: String?, timezoneOffset: Long, endTime: String?,
        isAllDayEvent: Boolean, isMultiDayEvent: Boolean, appLocale: Locale?, currentUserTZId: Long,
    ): event.EventDetailDateModel = eventModel(
        eventTexts(timezone, context, timezoneNickname, timezoneOffset, startTime, endTime, isAllDayEvent, isMultiDayEvent, appLocale, currentUserTZId), 0)

    fun createEventDateInfoWithIndex(
        timezoneIso: String?, context: Context?, position: Int, timezoneName: String?, timezoneOffset: Long, startsAt: String?,
        endsAt: String?, isAllDay: Boolean, isMultiDay: Boolean, locale: Locale?, currentUserTimeZone: Long,
    ): app.dates.EventDetailDateModel = datesModel(
        eventTexts(timezoneIso, context, timezoneName, timezoneOffset, startsAt, endsAt, isAllDay, isMultiDay, locale, currentUserTimeZone), position)

    fun getStandardizedEvent(
        timezoneIso: String?, context: Context?, position: Int, timezoneName: String?, timezoneOffset: Long, startsAt: String?,
        endsAt: String?, isAllDay: Boolean, isMultiDay: Boolean, locale: Locale?, currentUserTimeZone: Long,
    ): app.dates.EventDetailDateModel =
        createEventDateInfoWithIndex(timezoneIso, context, position, timezoneName, timezoneOffset, startsAt, endsAt, isAllDay, isMultiDay, locale, currentUserTimeZone)

    /** The event's dates without a list position; [isNativeAddon] tells tile callers apart, the dates do not depend on it. */
    fun createEventDateInfo(
        eventTimezoneIso: String, eventTimezoneName: String, eventTimezoneOffset: Long, startsAt: String, endsAt: String,
        isAllDay: Boolean, isMultiDay: Boolean, currentLocale: Locale?, currentUserTimestamp: Long, isNativeAddon: Boolean,
    ): app.dates.EventDetailDateModel = datesModel(
        eventTexts(eventTimezoneIso, context, eventTimezoneName, eventTimezoneOffset, startsAt, endsAt, isAllDay, isMultiDay,
            currentLocale, currentUserTimestamp), 0)

    /** The dates of a content detail's event, with the viewer's zone named by [userTimezoneName]. */
    fun buildEventDateModel(
        timezoneIso: String?, context: Context?, timezoneName: String?, timezoneOffset: Long, startsAt: String?, endsAt: String?,
        isAllDay: Boolean, locale: Locale?, userTimezoneName: String?, currentUserTimeZone: Long,
    ): app.dates.EventDetailDateModel {
        val texts = eventTexts(timezoneIso, context, timezoneName, timezoneOffset, startsAt, endsAt, isAllDay,
            dayOffsetBetween(startsAt, endsAt) != 0, locale, currentUserTimeZone)
        texts[0] = getTimezoneLabel(userTimezoneName, timezoneName, isAllDay)
        return datesModel(texts, 0)
    }

    private fun dayOffsetBetween(start: String?, end: String?): Int {
        val a = parse(start) ?: return 0
        val b = parse(end) ?: return 0
        val fmt = pattern("yyyyMMdd")
        return if (fmt.format(a) == fmt.format(b)) 0 else 1
    }

    /** "3h", "2d": how long ago [date] was, abbreviated. */
    fun formatRelativeDateShort(context: Context?, date: String?): String {
        val time = parse(date)?.time ?: return ""
        return DateUtils.getRelativeTimeSpanString(time, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS,
            DateUtils.FORMAT_ABBREV_RELATIVE).toString()
    }

    /** "3 hours ago". */
    fun formatRelativeDate(context: Context?, date: String?): String {
        val time = parse(date)?.time ?: return ""
        return DateUtils.getRelativeTimeSpanString(time, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString()
    }

    /** "Jan 2, 2024, 10:30 am". */
    fun formatLowercaseDateTime(context: Context?, date: String?): String =
        parse(date)?.let { pattern("MMM d, yyyy, h:mm a").format(it).replace("AM", "am").replace("PM", "pm") } ?: ""

    /** The publish date; when [showEdited] and [modifiedAt] is later, the date of the edit instead. */
    fun formatDisplayDate(context: Context?, publishAt: String?, modifiedAt: String?, showEdited: Boolean): String {
        val published = parse(publishAt)
        val modified = parse(modifiedAt)
        val shown = if (showEdited && modified != null && (published == null || modified.after(published))) modified else published
        return shown?.let { pattern("MMM d, yyyy").format(it) } ?: ""
    }

    fun formatPublishDate(context: Context?, publishAt: String?, modifiedAt: String?, showEdited: Boolean): String =
        formatDisplayDate(context, publishAt, modifiedAt, showEdited)

    fun formatTimestamp(context: Context?, publishAt: String?, modifiedAt: String?, showEdited: Boolean): String =
        formatDisplayDate(context, publishAt, modifiedAt, showEdited)

    fun formatDueDate(context: Context?, dueAt: String?): String = parse(dueAt)?.let { pattern("MMM d, yyyy").format(it) } ?: ""

    fun format(context: Context?, date: String?): String = formatDueDate(context, date)

    companion object {
        private const val RAW = "yyyy-MM-dd'T'HH:mm:ss"
        private val INPUT_PATTERNS = arrayOf("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ss.SSS", RAW, "yyyy-MM-dd")

        /** Parses an ISO 8601 timestamp; one without a zone is taken as UTC. Null when blank or malformed. */
        @JvmStatic
        fun parse(date: String?): Date? {
            if (date.isNullOrBlank()) return null
            for (p in INPUT_PATTERNS) {
                try {
                    return SimpleDateFormat(p, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC"); isLenient = false }.parse(date)
                } catch (e: ParseException) {
                    // try the next pattern
                }
            }
            return null
        }

        /** "Eastern Standard Time" becomes "EST"; a name of one word is returned as it is. */
        @JvmStatic
        fun shortTimezone(name: String?): String {
            val words = name.orEmpty().trim().split(Regex("\\s+")).filter { it.isNotEmpty() }
            if (words.size < 2) return name.orEmpty().trim()
            return words.joinToString("") { it.substring(0, 1).uppercase(Locale.ROOT) }
        }

        /** "Jan 2, 2024, 10:30 AM" for when content was read; empty when there is no time. */
        @JvmStatic
        fun formatReadAt(context: Context?, readAt: String?): String = formatReadAt(EventDateFormatter(0), readAt, context)

        @JvmStatic
        fun formatReadAt(formatter: EventDateFormatter, readAt: String?, context: Context?): String =
            parse(readAt)?.let { formatter.pattern("MMM d, yyyy, h:mm a").format(it) } ?: ""
    }
}
