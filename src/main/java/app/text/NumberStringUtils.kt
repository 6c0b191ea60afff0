package app.text

/** Character and string checks used by the text parsers. */
object NumberStringUtils {

    /** A fresh builder for assembling parsed text. */
    @JvmStatic
    fun newBuilder(): StringBuilder = StringBuilder()

    /** The text assembled in [builder]. */
    @JvmStatic
    fun finish(builder: StringBuilder): String = builder.toString()

    @JvmStatic
    fun isWhitespace(ch: Char): Boolean = Character.isWhitespace(ch)

    /** True for a non-empty string of decimal digits only. */
    @JvmStatic
    fun isNumeric(text: String?): Boolean = !text.isNullOrEmpty() && text.all { it in '0'..'9' }
}
