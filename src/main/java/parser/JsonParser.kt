package parser

import com.google.gson.Gson

/** Turns a parsed response object back into its JSON text, for handing on as a string. */
class JsonParser {
    private val gson = Gson()

    fun convert(src: Any?): String = gson.toJson(src)
}
