package strings

/** Builders started from a first part, for labels assembled piece by piece. */
object StringBuilders {

    @JvmStatic
    fun newBuilder(first: Any?): StringBuilder = StringBuilder().append(first ?: "")

    @JvmStatic
    fun of(first: Any?): StringBuilder = newBuilder(first)

    @JvmStatic
    fun concat(first: Any?, second: Any?): String = newBuilder(first).append(second ?: "").toString()
}
