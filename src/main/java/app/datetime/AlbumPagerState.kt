package app.datetime

import app.chrono.ZonedEpochDateTime
import java.time.ZoneOffset

/** A date-time at a fixed offset from UTC, e.g. 2024-05-01T09:30+02:00. */
class AlbumPagerState(val dateTime: DateTimeValue, val offset: ZoneOffset) : ZonedEpochDateTime {

    override fun toEpochSecond(): Long = dateTime.toEpochSecond(offset)

    override fun equals(other: Any?): Boolean =
        other is AlbumPagerState && other.dateTime == dateTime && other.offset == offset

    override fun hashCode(): Int = dateTime.hashCode() xor offset.hashCode()

    override fun toString(): String = "$dateTime$offset"
}
