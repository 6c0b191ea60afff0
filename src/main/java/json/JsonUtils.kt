package json

import com.google.gson.Gson

/** Request parameter maps written as JSON text. */
object JsonUtils {
    private val gson = Gson()

    @JvmStatic
    fun getJson(params: Map<String, *>): String = gson.toJson(params)

    @JvmStatic
    fun getJson_Any(params: Map<String, Any?>): String = gson.toJson(params)

    /**
     * A reply body as [type]: services that declare untyped replies get them from Gson as maps,
     * which are read into the reply class here; a body of that class already is returned as is.
     */
    @JvmStatic
    fun <T> asReply(body: Any?, type: Class<T>): T? =
        if (body == null || type.isInstance(body)) type.cast(body) else gson.fromJson(gson.toJsonTree(body), type)
}
