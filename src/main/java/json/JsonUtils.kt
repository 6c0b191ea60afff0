package json

import com.google.gson.Gson

/** Request parameter maps written as JSON text. */
object JsonUtils {
    private val gson = Gson()

    @JvmStatic
    fun getJson(params: Map<String, *>): String = gson.toJson(params)

    @JvmStatic
    fun getJson_Any(params: Map<String, Any?>): String = gson.toJson(params)
}
