package dateformat

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Date formats of the people celebrations: birthdays carry month and day only, hire dates the
 * full server date.
 */
object DateFormats {
    @JvmStatic
    val birthDateFormat: SimpleDateFormat
        get() = SimpleDateFormat("MM-dd", Locale.US)

    @JvmStatic
    val hireDateFormat: SimpleDateFormat
        get() = SimpleDateFormat("yyyy-MM-dd", Locale.US)
}
