package json

import com.google.gson.Gson
import java.io.Reader
import java.lang.reflect.Type

/** The app's JSON mapper: Gson with the argument orders the callers use. */
class JsonParser {
    private val gson = Gson()

    fun toJson(src: Any?): String = gson.toJson(src)

    fun <T> fromJson(json: String?, classOfT: Class<T>): T = gson.fromJson(json, classOfT)

    fun <T> fromJson(json: String?, typeOfT: Type): T = gson.fromJson(json, typeOfT)

    fun <T> fromJson(reader: Reader, typeOfT: Type): T = gson.fromJson(reader, typeOfT)

    /** Class first, then the JSON text; null text gives null. */
    fun <T> fromJson(classOfT: Class<T>, json: String?): T? = gson.fromJson(json, classOfT)

    fun <T> parse(classOfT: Class<T>, json: String?): T? = gson.fromJson(json, classOfT)

    fun <T> cogsonParse(classOfT: Class<T>, json: String?): T? = gson.fromJson(json, classOfT)

    fun fromJsonType(json: String?, typeOfT: Type): Any? = gson.fromJson<Any?>(json, typeOfT)
}
