package format

/** Text for list rows. */
object TextFormat {
    @JvmStatic
    fun asString(value: Any?): String = value?.toString() ?: ""

    /** Two parts of a date range as "first - second". */
    @JvmStatic
    fun joinWithDash(first: String?, second: String?): String = "${first ?: ""} - ${second ?: ""}"
}
