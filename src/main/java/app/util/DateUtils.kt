package app.util

import android.content.Context

/** Date labels of the content cards (event day and month), from the server's date texts. */
object DateUtils {

    @JvmStatic
    fun formatDayOfMonth(context: Context, dateText: String?, showAMPM: Boolean): String? =
        util.AppUtils.formatDayOfMonth(context, dateText, showAMPM)

    @JvmStatic
    fun formatMonthAbbrev(dateText: String?, showAMPM: Boolean): String? = util.AppUtils.formatMonthAbbrev(dateText, showAMPM)

    /** The day of the month of a date "EEE, MMM dd", e.g. "14". */
    @JvmStatic
    fun formatDayNumber(dateText: String?): String? = util.AppUtils.formatDayNumber(dateText)

    /** The month of a date "EEE, MMM dd" in capitals, e.g. "DEC". */
    @JvmStatic
    fun formatMonthUpper(dateText: String?): String? = util.AppUtils.formatMonthUpper(dateText)
}
