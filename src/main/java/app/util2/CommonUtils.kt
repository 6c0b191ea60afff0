/*
 * Passes each call the timeline adapters make straight to the method of the same name in
 * util.AppUtils, so results, null handling and date formats come from there. @JvmStatic lets Java
 * callers write CommonUtils.dpToPxInt(...) without INSTANCE. The object holds no state, so calls
 * need no order.
 */
package app.util2

import android.content.Context
import okhttp3.OkHttpClient

/** The shared helpers the timeline adapters call, answered by the app-wide [util.AppUtils]. */
object CommonUtils {

    /** A new client with a 10 MB disk cache and the cache interceptor. */
    @JvmStatic fun createOkHttpClient(): OkHttpClient = util.AppUtils.createOkHttpClient()

    /**
     * The pixel value comes back as an Int, so any rounding of the converted value happens inside
     * AppUtils.
     */
    @JvmStatic fun dpToPxInt(dpValue: Float): Int = util.AppUtils.dpToPxInt(dpValue)

    @JvmStatic fun isValidString(text: String?): Boolean = util.AppUtils.isValidString(text)

    @JvmStatic fun tintGray2Icon(resId: Int, context: Context?) = util.AppUtils.tintGray2Icon(resId, context)

    /**
     * Of the date helpers only this one and formatMonthAbbrev take showAMPM, and only this one
     * takes a context; both are passed on as given.
     */
    @JvmStatic fun formatDayOfMonth(context: Context?, dateText: String?, showAMPM: Boolean): String? =
        util.AppUtils.formatDayOfMonth(context, dateText, showAMPM)

    @JvmStatic fun formatMonthAbbrev(dateText: String?, showAMPM: Boolean): String? =
        util.AppUtils.formatMonthAbbrev(dateText, showAMPM)

    @JvmStatic fun formatDayNumber(dateText: String?): String? = util.AppUtils.formatDayNumber(dateText)

    @JvmStatic fun formatMonthUpper(dateText: String?): String? = util.AppUtils.formatMonthUpper(dateText)

    @JvmStatic fun formatWeekdayMonthDay(dateText: String?): String? = util.AppUtils.formatWeekdayMonthDay(dateText)

    @JvmStatic fun formatDateWithWeekday(dateText: String?): String? = util.AppUtils.formatDateWithWeekday(dateText)

    @JvmStatic fun formatDateMonthYear(dateText: String?): String? = util.AppUtils.formatDateMonthYear(dateText)
}
