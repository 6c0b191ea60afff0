package dateutil

import java.util.Date

/**
 * Dates of the celebration (anniversary) countdown: today, and the length of the yearly cycle in
 * days that a day count past the anniversary is folded back by.
 */
object DateConverter {
    private const val DAYS_IN_YEAR = 365

    @JvmStatic
    fun currentDate(): Date = Date()

    @JvmStatic
    fun getDaysThreshold(): Int = DAYS_IN_YEAR
}
