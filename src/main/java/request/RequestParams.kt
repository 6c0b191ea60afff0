package request

import com.google.gson.JsonElement

/** Named values of a request: sent as a JSON object body or as query parameters. */
class RequestParams : HashMap<String, Any?>() {

    fun putString(key: String, value: String?) {
        put(key, value)
    }

    /** Puts a JSON value (object or array) under [key]. */
    fun putElement(element: JsonElement, key: String) {
        put(key, element)
    }
}
