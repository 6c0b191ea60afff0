package app.chrono

/** A calendar date that can be placed on the epoch-day line, for ordering dates. */
interface EpochDate {
    /** Days since 1970-01-01 (negative before it). */
    fun toEpochDay(): Long
}
