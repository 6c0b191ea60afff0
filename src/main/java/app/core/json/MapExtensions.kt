package app.core.json

import org.json.JSONObject

/** The map as a JSON object string, the form the form-encoded "data" fields take. */
fun Map<*, *>.mapToJsonObject(): String = JSONObject(this).toString()
