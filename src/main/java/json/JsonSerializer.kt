package json

import com.google.gson.Gson

/** Writes an object as JSON text with Gson. */
class JsonSerializer {
    private val gson = Gson()

    fun toJson(src: Any?): String = gson.toJson(src)
}
