package coreutils

/**
 * Text checks of the variant-1 network callbacks.
 */
object CoreUtils {
    // Blank text and the literal "null" do not count.
    @JvmStatic
    fun isValidString(text: String?): Boolean = !text.isNullOrBlank() && !text.equals("null", ignoreCase = true)
}
