package app.helpers

import java.util.WeakHashMap

/** Request body and parameter helpers for the site pages list. */
object RequestUtils {
    /** Appends [value] and [suffix] to [builder] and returns the whole text. */
    @JvmStatic
    fun appendIntString(builder: StringBuilder, value: Int, suffix: String): String =
        builder.append(value).append(suffix).toString()

    @JvmStatic
    fun newWeakMap(key: String, value: String?): WeakHashMap<String, String?> = WeakHashMap<String, String?>().apply { put(key, value) }
}

/** JSON helpers for the content flows. */
object JsonUtils {
    /** The map as a JSON object string. */
    @JvmStatic
    fun mapToJsonString(params: Map<*, *>): String = org.json.JSONObject(params).toString()
}
