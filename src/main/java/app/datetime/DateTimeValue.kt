package app.datetime

import app.chrono.EpochDate
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneOffset

/** A date and a time of day without a zone, e.g. 2024-05-01 09:30. */
class DateTimeValue(val date: LocalDate, val time: LocalTime) : EpochDate {

    override fun toEpochDay(): Long = date.toEpochDay()

    /** Seconds since 1970-01-01T00:00:00Z when this local date-time is read at [offset]. */
    fun toEpochSecond(offset: ZoneOffset): Long =
        date.toEpochDay() * SECONDS_PER_DAY + time.toSecondOfDay() - offset.totalSeconds

    override fun equals(other: Any?): Boolean = other is DateTimeValue && other.date == date && other.time == time

    override fun hashCode(): Int = date.hashCode() xor time.hashCode()

    override fun toString(): String = "${date}T$time"

    companion object {
        private const val SECONDS_PER_DAY = 86_400L
    }
}
