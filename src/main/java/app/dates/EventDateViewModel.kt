/*
 * Turns ISO-style event start and end strings into the short date texts the event screens show,
 * and posts them through LiveData. The publish methods store the context and call buildDateModel.
 * That method first writes the zone IDs, locale, all-day flag, offset match and parser into
 * fields, then picks one of four branches. The helpers convertDate, formatTime, isTodayDate and
 * isTomorrowDate read those fields, so they only give correct results after buildDateModel or
 * setGroupDates has set them. setGroupDates separately stamps a group date on each event and posts
 * the list.
 */
package app.dates

import android.content.Context
import android.text.format.DateUtils

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.util.isValidText
import app.core.state.AppPreferences
import app.events6.Event

import com.simpplr.cb.arcfield.R

import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class EventDateViewModel : ViewModel() {

    /**
     * Receives the model built by either publish method, with its position fields already stamped.
     */
    @JvmField val eventDetails = MutableLiveData<EventDetailDateModel>()
    val startLabels = MutableLiveData<String>()
    val endLabels = MutableLiveData<String>()
    val monthLabels = MutableLiveData<String>()
    /**
     * Filled only by setGroupDates, with the same list it was given, changed in place.
     */
    @JvmField val groupedItems = MutableLiveData<ArrayList<Event>>()

    /** The feed's standardized dates, one stream per place a feed post shows one: */
    /** the posted-on date of a post inside a grouped timeline (position and inner position set), */
    val feedUpdates = MutableLiveData<EventDetailDateModel>()
    /** the event date of an event post, */
    val feedActions = MutableLiveData<EventDetailDateModel>()
    /** and the posted-on date of a post. */
    val feedStatus = MutableLiveData<EventDetailDateModel>()
    /**
     * Both publish methods set this before building. Calling buildDateModel on its own throws if a
     * branch reaches getString before the field was ever set.
     */
    lateinit var context: Context
    /**
     * Parses every input date string, including its zone offset. buildDateModel, isTodayDate,
     * isTomorrowDate and setGroupDates each replace it with a new instance.
     */
    lateinit var dateFormatter: SimpleDateFormat
    var eventTimeZoneIso: String = ""
    var userTimeZoneIso: String = ""
    /**
     * Together with allDay, this decides whether convertDate formats in the event's zone or the
     * user's zone.
     */
    var isSameOffset = false
    var allDay = false
    /**
     * isTodayDate and isTomorrowDate overwrite this with Date.toString text, so each branch of
     * buildDateModel resets it to the start text afterwards.
     */
    var lastDate: String = ""
    lateinit var locale: Locale

    companion object {
        /**
         * Builds initials from space-separated words, e.g. "Pacific Standard Time" gives " (PST)".
         * An empty or blank name gives " ()", since no word yields an initial and nothing is
         * joined.
         */
        fun timeZoneInitials(timeZone: String): String {
            // Splitting on single spaces turns a double space into an empty word, which
            // firstOrNull drops, so it adds no initial.
            return " (${timeZone.split(' ').mapNotNull { it.firstOrNull()?.toString() }
                .joinToString("")})"
        }
    }

    /**
     * The pattern has no locale argument, so month names come from the default locale, and " - "
     * is copied as literal text. The result is, for example, " - Mar 05", in the zone that
     * convertDate picks.
     */
    fun formatEndDate(date: String): String {
        val dateFormat = SimpleDateFormat(" - MMM dd")
        return convertDate(date, dateFormat)
    }

    /**
     * Always formats in the user's zone, even when convertDate would use the event zone, and
     * replaces the AM/PM markers with the app's strings. The result is the common_at string
     * followed by a time such as 3:05 and the pm string.
     */
    fun formatTime(dateValue: String): String {
        val timeFormat = SimpleDateFormat("h:mm a", locale)

        val symbols = DateFormatSymbols(Locale.getDefault())
        symbols.amPmStrings = arrayOf(context.getString(R.string.am), context.getString(R.string.pm))
        timeFormat.dateFormatSymbols = symbols
        val date = Date(dateFormatter.parse(dateValue).time)
        timeFormat.timeZone = TimeZone.getTimeZone(userTimeZoneIso)
        return " ${context.getString(R.string.common_at)} ${timeFormat.format(date)}"
    }

    /**
     * Only startDate (the built text) and monthDate (the start date text) carry values in the
     * returned model; its other texts are empty.
     */
    fun buildDateModel(
        eventTimeZoneISOvalue: String,
        eventTimeZoneName: String,
        eventTimeZoneOffset: Long,
        startDate: String,
        endDate: String,
        isAllDay: Boolean,
        isForGroupEvent: Boolean,
        locale: Locale,
        userTimeZoneOffset: Long
    ): EventDetailDateModel {
        this.eventTimeZoneIso = eventTimeZoneISOvalue
        // A missing preference becomes an empty ID.
        userTimeZoneIso = AppPreferences.getUserTimezoneIso() ?: ""
        this.locale = locale
        allDay = isAllDay
        var countBetween = ""
        // Offsets must match exactly; any difference sends all-day events through the event-zone
        // branch below.
        isSameOffset = eventTimeZoneOffset == userTimeZoneOffset
        dateFormatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZ", locale)

        // All-day, offsets differ: dates are shown in the event's zone with its initials, for
        // example "… (PST)", and never replaced by Today or Tomorrow.
        if (allDay && !isSameOffset) {
            val dateTextStart = convertDate(startDate, SimpleDateFormat("EEE, MMM dd"))
            val dayFormat = SimpleDateFormat("dd MMM yyyy")
            countBetween = when {
                !isForGroupEvent -> dateTextStart + timeZoneInitials(eventTimeZoneName)
                // A range is shown only when start and end fall on different calendar days in the
                // event's zone; a one-day group event shows the start alone.
                convertDate(startDate, dayFormat) != convertDate(
                    endDate,
                    dayFormat
                ) -> dateTextStart + formatEndDate(endDate) + timeZoneInitials(eventTimeZoneName)
                else -> dateTextStart + timeZoneInitials(eventTimeZoneName)
            }
            lastDate = dateTextStart
        } else if (allDay && isSameOffset) {
            val dateTextStart = convertDate(startDate, SimpleDateFormat("EEE, MMM dd"))
            countBetween = when {
                !isForGroupEvent -> when {
                    isTodayDate(startDate) -> context.getString(R.string.common_today)
                    else -> dateTextStart
                }
                else -> {
                    val startDateString = when {
                        isTodayDate(startDate) -> context.getString(R.string.common_today)
                        else -> dateTextStart
                    }
                    val endDateString = when {
                        isTodayDate(endDate) -> " - ${context.getString(R.string.common_today)}"
                        isTomorrowDate(endDate) -> " - ${context.getString(R.string.common_tomorrow)}"
                        else -> formatEndDate(endDate)
                    }
                    startDateString + endDateString
                }
            }
            lastDate = dateTextStart
        } else if (!allDay && !isSameOffset) {
            val dateTextStart = convertDate(startDate, SimpleDateFormat("EEE, MMM d", locale))
            countBetween = when {
                !isForGroupEvent -> {
                    val startDateString = when {
                        isTodayDate(startDate) -> context.getString(R.string.common_today) + formatTime(startDate)
                        else -> dateTextStart + formatTime(startDate)
                    }
                    startDateString
                }
                else -> {
                    val startDateString = when {
                        isTodayDate(startDate) -> context.getString(R.string.common_today) + formatTime(startDate)
                        else -> dateTextStart + formatTime(startDate)
                    }
                    val endDateString = when {
                        isTodayDate(endDate) -> " - ${context.getString(R.string.common_today)}" + formatTime(endDate)
                        isTomorrowDate(endDate) -> " - ${context.getString(R.string.common_tomorrow)}"
                        else -> formatEndDate(endDate)
                    }
                    startDateString + endDateString
                }
            }
            lastDate = dateTextStart
        } else if (!allDay && isSameOffset) {
            val dateTextStart = convertDate(startDate, SimpleDateFormat("EEE, MMM d", locale))
            countBetween = when {
                !isForGroupEvent -> {
                    val startDateString = when {
                        isTodayDate(startDate) -> context.getString(R.string.common_today) + formatTime(startDate)
                        else -> dateTextStart + formatTime(startDate)
                    }
                    startDateString
                }
                else -> {
                    val startDateString = when {
                        isTodayDate(startDate) -> context.getString(R.string.common_today) + formatTime(startDate)
                        else -> dateTextStart + formatTime(startDate)
                    }
                    val endDateString = when {
                        isTodayDate(endDate) -> " - ${context.getString(R.string.common_today)}" + formatTime(endDate)
                        isTomorrowDate(endDate) -> " - ${context.getString(R.string.common_tomorrow)}"
                        else -> formatEndDate(endDate)
                    }
                    startDateString + endDateString
                }
            }
            lastDate = dateTextStart
        }
        // The arguments go in constructor order: the timezone label, start text, end text, month
        // date, then the two raw texts.
        return EventDetailDateModel(
            "",
            countBetween,
            "",
            lastDate,
            "",
            ""
        )
    }

    /**
     * Stores the context first, because the branches read strings through it. postValue may merge
     * rapid calls, so observers can see only the latest model.
     */
    fun publishDateModel(
        eventTimeZoneISO: String,
        context: Context,
        position: Int,
        eventTimeZoneName: String,
        eventTimeZoneOffset: Long,
        startDate: String,
        endDate: String,
        isAllDay: Boolean,
        isForGroupEvent: Boolean,
        locale: Locale,
        userTimeZoneoffset: Long
    ) {
        this.context = context
        buildDateModel(
            eventTimeZoneISO,
            eventTimeZoneName,
            eventTimeZoneOffset,
            startDate,
            endDate,
            isAllDay,
            isForGroupEvent,
            locale,
            userTimeZoneoffset
        ).run {
            this.position = position
            eventDetails.postValue(this)
        }
    }

    /**
     * dateRangePosition goes into position, and recyclerViewPosition into
     * adapterInAdapterPosition.
     */
    fun publishDateModelAtPosition(
        eventTimeZoneISO: String,
        context: Context,
        recyclerViewPosition: Int,
        dateRangePosition: Int,
        eventTimeZoneName: String,
        eventTimeZoneOffset: Long,
        startDate: String,
        endDate: String,
        isAllDay: Boolean,
        isForGroupEvent: Boolean,
        locale: Locale,
        userTimeZoneoffset: Long
    ) {
        this.context = context
        buildDateModel(
            eventTimeZoneISO,
            eventTimeZoneName,
            eventTimeZoneOffset,
            startDate,
            endDate,
            isAllDay,
            isForGroupEvent,
            locale,
            userTimeZoneoffset
        ).run {
            this.position = dateRangePosition
            this.adapterInAdapterPosition = recyclerViewPosition
            eventDetails.postValue(this)
        }
    }

    /**
     * Sets the zone on the caller's formatter, which keeps that zone afterwards. Only all-day
     * events whose offsets differ use the event zone; every other case uses the user zone.
     */
    fun convertDate(dateValue: String, dateFormat: SimpleDateFormat): String {
        return if (allDay && !isSameOffset) {
            val date = dateFormatter.parse(dateValue)
            dateFormat.timeZone = TimeZone.getTimeZone(eventTimeZoneIso)
            dateFormat.format(date)
        } else {
            dateFormat.timeZone = TimeZone.getTimeZone(userTimeZoneIso)
            dateFormat.format(Date(dateFormatter.parse(dateValue).time))
        }
    }

    /**
     * Re-renders the input in the chosen zone using the full pattern. It then parses just the
     * leading yyyy-MM-dd part as midnight in the device zone, which DateUtils.isToday compares
     * with the device's current day. It also overwrites lastDate.
     */
    fun isTodayDate(date: String): Boolean {
        dateFormatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZ", locale)
        val formatter = SimpleDateFormat("yyyy-MM-dd", locale)
        formatter.parse(
            convertDate(
                date,
                dateFormatter
            )
        ).run {
            lastDate = toString()
            return DateUtils.isToday(time)
        }
    }

    /**
     * Works like isTodayDate. The day after today, moved back one day, lands on today and so
     * returns true.
     */
    fun isTomorrowDate(date: String): Boolean {
        dateFormatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZ", locale)
        val formatter = SimpleDateFormat("yyyy-MM-dd", locale)
        formatter.parse(
            convertDate(
                date,
                dateFormatter
            )
        ).run {
            lastDate = toString()
            // shift back one day so that tomorrow tests as today
            val calendar = Calendar.getInstance()
            calendar.time = this
            calendar.add(Calendar.DAY_OF_MONTH, -1)
            return DateUtils.isToday(calendar.timeInMillis)
        }
    }

    /**
     * Each item rewrites the shared locale, flag, offset and parser fields, so the last item's
     * values remain afterwards.
     */
    fun setGroupDates(listOfItems: ArrayList<Event>, locale: Locale, userTimeZoneOffset: Long) {
        for (item in listOfItems) {
            val zoneOffSet = item.timezoneOffset.toLong()
            this.locale = locale
            allDay = item.isAllDay
            isSameOffset = item.timezoneOffset == userTimeZoneOffset
            dateFormatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZ", this.locale)
            val startTime: String = item.startsAt
            // Points to the same object as dateFormatter, so setting its zone also changes the
            // parser for the next parse in this pass.
            val formatter = dateFormatter
            val timeZone: String = item.timezoneIso
            val finalDateString = when {
                // All-day events whose offsets differ are re-rendered in the full pattern in the
                // event's own zone.
                allDay && !isSameOffset -> {
                    val startDate = dateFormatter.parse(startTime)
                    formatter.timeZone = TimeZone.getTimeZone(timeZone)
                    formatter.format(startDate)
                }
                else -> {
                    // Other events are formatted in UTC after adding getCurrentUserTimeZone's
                    // value (0 when null) to the instant. The clock fields are shifted, while the
                    // rendered offset still names UTC.
                    formatter.timeZone = TimeZone.getTimeZone("UTC")
                    val date = Date(dateFormatter.parse(startTime).time + (AppPreferences.getCurrentUserTimeZone() ?: 0L))
                    formatter.format(date)
                }
            }
            // A string that isValidText rejects leaves the item's earlier groupDate in place.
            if (finalDateString.isValidText()) {
                item.groupDate = finalDateString
            }
        }
        groupedItems.postValue(listOfItems)
    }

    /** Accessor forms of the two live data fields, for the Java screens that read them through methods. */
    fun getEventDetails(): MutableLiveData<EventDetailDateModel> = eventDetails
    fun getGroupedItems(): MutableLiveData<ArrayList<Event>> = groupedItems
}
