/*
 * Null and empty collections both give false; one item gives true.
 */
package utils

/** Collection checks. */
object CollectionUtils {

    @JvmStatic
    fun isNotEmpty(items: Collection<*>?): Boolean = !items.isNullOrEmpty()
}
