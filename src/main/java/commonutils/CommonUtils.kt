package commonutils

import com.google.gson.Gson

/**
 * JSON text of request parameters.
 */
object CommonUtils {
    private val gson = Gson()

    @JvmStatic
    fun toJsonString(value: Any?): String = gson.toJson(value)
}
