package json

import com.google.gson.Gson

/** Writes objects as JSON text and reads them back, with Gson. */
class JsonConverter {
    private val gson = Gson()

    fun toJson(src: Any?): String = gson.toJson(src)

    fun <T> fromJson(json: String?, classOfT: Class<T>): T = gson.fromJson(json, classOfT)

    fun <T> fromJson(json: String?, typeOfT: java.lang.reflect.Type): T = gson.fromJson(json, typeOfT)

    fun <T> fromJson(reader: java.io.Reader, typeOfT: java.lang.reflect.Type): T = gson.fromJson(reader, typeOfT)
}
