package ext

/**
 * Optional flags read as false when absent.
 */
object BooleanExtensions {
    // True when the flag, with a missing value counted as false, equals the expected value.
    @JvmStatic
    fun orDefaultFalse(value: Boolean?, expected: Boolean): Boolean = (value ?: false) == expected
}
