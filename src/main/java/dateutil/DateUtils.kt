package dateutil

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Date arithmetic on the server's ISO-8601 timestamps.
 */
object DateUtils {
    private val formats = listOf("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd")

    // Whole days from now until the timestamp, rounded up; 0 when it has passed or cannot be read.
    @JvmStatic
    fun getDaysRemaining(timestamp: String?): Int {
        if (timestamp.isNullOrBlank()) return 0
        for (pattern in formats) {
            val format = SimpleDateFormat(pattern, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
            try {
                val end = format.parse(timestamp) ?: continue
                val millis = end.time - System.currentTimeMillis()
                if (millis <= 0) return 0
                return ((millis + TimeUnit.DAYS.toMillis(1) - 1) / TimeUnit.DAYS.toMillis(1)).toInt()
            } catch (e: ParseException) {
                // try the next pattern
            }
        }
        return 0
    }
}
