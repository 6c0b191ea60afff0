package time

import java.util.TimeZone

/** Time zone arithmetic for showing server (UTC) times locally. */
object TimeUtils {

    /** Milliseconds to add to a UTC time to get the device's local time now (daylight saving included). */
    @JvmStatic
    fun getTimezoneOffset(): Long = TimeZone.getDefault().getOffset(System.currentTimeMillis()).toLong()
}
