package app.preview.flow

/** The query parameters of [map]: every entry with a key and a value, as text (Retrofit rejects nulls). */
fun queryMapOf(map: Map<*, *>?): Map<String, String> {
    val params = HashMap<String, String>()
    map?.forEach { (key, value) -> if (key != null && value != null) params[key.toString()] = value.toString() }
    return params
}
