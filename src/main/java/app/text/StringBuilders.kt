package app.text

/** Builders started from a first part, for addresses and labels assembled piece by piece. */
object StringBuilders {

    @JvmStatic
    fun create(first: String?): StringBuilder = StringBuilder(first ?: "")
}
