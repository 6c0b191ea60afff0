package app.chrono

/** A date-time with a zone or offset that can be placed on the epoch-second line. */
interface ZonedEpochDateTime {
    /** Seconds since 1970-01-01T00:00:00Z. */
    fun toEpochSecond(): Long
}
