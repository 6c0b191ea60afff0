package app.common

/**
 * List helpers the Java view models call.
 */
object StringUtils {

    /** The items of [list] as an ArrayList (the form the attachment mapper takes); an ArrayList is returned as it is. */
    @JvmStatic
    fun <T> toList(list: List<T>): ArrayList<T> = list as? ArrayList<T> ?: ArrayList(list)
}
