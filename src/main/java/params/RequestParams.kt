package params

import com.google.gson.JsonElement

/**
 * The JSON body of an API request, built up key by key; nested objects are RequestParams too.
 * Gson writes it as a JSON object in insertion order.
 */
class RequestParams : LinkedHashMap<String, Any?>() {

    fun addProperty(key: String, value: Any?) {
        put(key, value)
    }

    fun putString(key: String, value: String?) {
        put(key, value)
    }

    fun putNumber(key: String, value: Number?) {
        put(key, value)
    }

    fun putObject(value: RequestParams, key: String) {
        put(key, value)
    }

    fun putElement(value: JsonElement, key: String) {
        put(key, value)
    }

    fun put(value: FilterList, key: String) {
        put(key, value)
    }
}
