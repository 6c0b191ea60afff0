package strings

/** Appends to a builder and returns the text, for error messages built from reply codes. */
object StringConcat {

    @JvmStatic
    fun appendAndBuild(builder: StringBuilder, value: Any?, suffix: String?): String =
        builder.append(value).append(suffix ?: "").toString()
}
