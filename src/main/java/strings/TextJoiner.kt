package strings

/** Date and time ranges shown as "start - end". */
object TextJoiner {

    /** "[start] - [end]"; a missing end leaves only the start. */
    @JvmStatic
    fun joinWithDash(start: String?, end: String?): String =
        if (end.isNullOrEmpty()) start ?: "" else (start ?: "") + " - " + end
}
