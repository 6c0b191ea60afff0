package app.strings

/** String assembly of the event date lines. */
object StringBuilderUtils {

    /** A builder holding [text] followed by [separator], ready for more to be appended. */
    @JvmStatic
    fun builderWith(text: String?, separator: Char): StringBuilder = StringBuilder(text ?: "").append(separator)

    /** [builder] with [text] and then [end] appended, as a string. */
    @JvmStatic
    fun finishWith(builder: StringBuilder, text: String?, end: Char): String = builder.append(text ?: "").append(end).toString()
}
