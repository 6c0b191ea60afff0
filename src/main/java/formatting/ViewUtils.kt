package formatting

/** Labels with counts. */
object ViewUtils {
    /** [builder]'s text followed by the number of [items] and [suffix], e.g. "Attached files (3)". */
    @JvmStatic
    fun appendCount(items: Collection<*>, builder: StringBuilder, suffix: String): String =
        builder.append(items.size).append(suffix).toString()
}
