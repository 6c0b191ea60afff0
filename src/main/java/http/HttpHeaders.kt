package http

import okhttp3.Headers
import java.util.TreeSet

/** Reading cache-relevant header values. */
object HttpHeaders {
    /** The header names listed in the Vary headers, case-insensitive; "*" means any header. */
    @JvmStatic
    fun varyFields(headers: Headers): Set<String> {
        val result = TreeSet<String>(String.CASE_INSENSITIVE_ORDER)
        for (i in 0 until headers.size) {
            if (!headers.name(i).equals("Vary", ignoreCase = true)) continue
            for (field in headers.value(i).split(',')) {
                val name = field.trim()
                if (name.isNotEmpty()) result.add(name)
            }
        }
        return result
    }
}
