package jsonutil

import com.google.gson.Gson

/** The JSON converter of the cache tables and screen state (Gson, as app.json.JsonParser). */
class NullSafeJsonConverter {

    private val gson = Gson()

    /** [value] as JSON text; null stays null. */
    fun toJson(value: Any?): String? = if (value == null) null else gson.toJson(value)

    /** [value] as JSON text written as [type]; null stays null. */
    fun toJson(value: Any?, type: Class<*>): String? = if (value == null) null else gson.toJson(value, type)

    /** [json] read as [type]; null or empty text gives null. */
    fun <T> fromJson(type: Class<T>, json: String?): T? = if (json.isNullOrEmpty()) null else gson.fromJson(json, type)
}
