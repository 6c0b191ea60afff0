package jsonutil

/** The named values of a JSON request body. */
class JsonBodyParams : HashMap<String, Any?>() {

    /** Adds [value] under [key]. */
    fun add(key: String, value: String?) {
        put(key, value)
    }
}
