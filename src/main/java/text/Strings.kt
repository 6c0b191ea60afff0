package text

/** Character tables shared by the id and key builders. */
object Strings {

    /** The hexadecimal digits, in order. */
    @JvmField
    val CHARS: CharArray = "0123456789abcdef".toCharArray()
}
