package common

/**
 * Text checks and request-parameter building for the sync callbacks.
 */
object CommonHelper {
    @JvmStatic
    fun hasText(text: String?): Boolean = !text.isNullOrBlank()

    // Null values are left out; every other value is sent as its string form.
    @JvmStatic
    fun toQueryMap(params: Map<String, Any?>): Map<String, String> {
        val query = LinkedHashMap<String, String>()
        for ((key, value) in params) {
            if (value != null) query[key] = value.toString()
        }
        return query
    }
}
