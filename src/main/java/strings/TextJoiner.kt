package strings

/** Date and time ranges shown as "start - end", and file sizes as the rows show them. */
object TextJoiner {

    /** "[start] - [end]"; a missing end leaves only the start. */
    @JvmStatic
    fun joinWithDash(start: String?, end: String?): String =
        if (end.isNullOrEmpty()) start ?: "" else (start ?: "") + " - " + end

    /** A formatted file size as the row's subtitle text; no size gives "". */
    @JvmStatic
    fun formatSizeText(size: CharSequence?): String = size?.toString() ?: ""
}
