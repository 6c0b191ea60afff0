package format

/** Builds text from parts. */
object StringAppender {
    /** [first] followed by [second], appended to [builder], as a string. */
    @JvmStatic
    fun appendTwoStrings(builder: StringBuilder, first: String?, second: String?): String =
        builder.append(first ?: "").append(second ?: "").toString()
}
