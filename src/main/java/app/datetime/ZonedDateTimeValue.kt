package app.datetime

import app.chrono.ZonedEpochDateTime
import java.time.ZoneId
import java.time.ZoneOffset

/** A date-time in a time zone: the local [dateTime], the [offset] in force then, and the [zone]. */
class ZonedDateTimeValue(val dateTime: DateTimeValue, val offset: ZoneOffset, val zone: ZoneId) : ZonedEpochDateTime {

    override fun toEpochSecond(): Long = dateTime.toEpochSecond(offset)

    override fun equals(other: Any?): Boolean =
        other is ZonedDateTimeValue && other.dateTime == dateTime && other.offset == offset && other.zone == zone

    override fun hashCode(): Int = dateTime.hashCode() xor offset.hashCode() xor zone.hashCode()

    override fun toString(): String = if (zone == offset) "$dateTime$offset" else "$dateTime$offset[$zone]"
}
