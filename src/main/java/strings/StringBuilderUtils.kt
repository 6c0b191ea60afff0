package strings

/** String assembly of the socket handshake and dialog code. */
object StringBuilderUtils {

    @JvmStatic
    fun newBuilder(first: Any?): StringBuilder = StringBuilders.newBuilder(first)

    @JvmStatic
    fun newBuilderTwo(first: Any?, second: Any?): StringBuilder = newBuilder(first).append(second ?: "")

    @JvmStatic
    fun concatTwo(first: Any?, second: Any?): String = newBuilderTwo(first, second).toString()

    @JvmStatic
    fun concatThree(first: Any?, second: Any?, third: Any?): String =
        newBuilderTwo(first, second).append(third ?: "").toString()

    @JvmStatic
    fun concatInt(text: String?, value: Int): String = newBuilder(text).append(value).toString()

    /** Appends [first] and [second] to [builder] and returns the whole text. */
    @JvmStatic
    fun appendTwoStrings(builder: StringBuilder, first: String?, second: String?): String =
        builder.append(first ?: "").append(second ?: "").toString()
}
