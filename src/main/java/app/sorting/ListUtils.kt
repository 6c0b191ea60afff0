package app.sorting

/** Ordering helpers of the list comparators. */
object ListUtils {

    /** -1, 0 or 1 as [a] is less than, equal to or greater than [b]. */
    @JvmStatic
    fun compare(a: Long, b: Long): Int = a.compareTo(b).coerceIn(-1, 1)

    @JvmStatic
    fun compare(a: Int, b: Int): Int = a.compareTo(b).coerceIn(-1, 1)
}
