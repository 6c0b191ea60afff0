package webfeature

/** Which web view features this device offers. */
object WebFeatureUtils {

    /** Dark drawing of web pages (force dark), from Android 10 on. */
    @JvmStatic
    fun isFeatureSupported(): Boolean = theme.ThemeUtils.isDarkStyleSupported()
}
