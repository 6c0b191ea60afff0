package strings

/** Label building for the search rows. */
object StringUtil {

    @JvmStatic
    fun joinTwo(first: String?, second: String?): String = (first ?: "") + (second ?: "")
}
