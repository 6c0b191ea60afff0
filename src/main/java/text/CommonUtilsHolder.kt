package text

/** Message assembly of the socket close codes. */
object CommonUtilsHolder {

    @JvmStatic
    fun concat(prefix: String, value: Any?): String = prefix + value

    @JvmStatic
    fun concatAround(prefix: String, value: Any?, suffix: String): String = prefix + value + suffix
}
