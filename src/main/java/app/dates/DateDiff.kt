package app.dates

/** Days remaining until a deadline. */
object DateDiff {
    /** Whole days until [timestamp]; 0 once it has passed or when it cannot be read. */
    @JvmStatic fun daysUntil(timestamp: String?): Int = app.date.DateUtils.daysLeft(timestamp)
}
