package strings

/** Appends to a builder and returns the text, for error messages built from reply codes. */
object StringConcat {

    @JvmStatic
    fun appendAndBuild(builder: StringBuilder, value: Any?, suffix: String?): String =
        builder.append(value).append(suffix ?: "").toString()

    /** The parts' texts one after another ("null" for a null part, as string concatenation gives). */
    @JvmStatic
    fun concat(vararg parts: Any?): String = parts.joinToString("")
}
