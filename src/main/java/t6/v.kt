package t6

/** The named values of a JSON request body. */
class v : HashMap<String, Any?>() {

    /** Adds [value] under [key]. */
    fun e(key: String, value: String?) {
        put(key, value)
    }
}
