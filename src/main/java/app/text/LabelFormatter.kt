package app.text

/** Joins a label and its value into one line, e.g. "on" and a date into "on 3 days ago". */
object LabelFormatter {

    @JvmStatic
    fun combine(label: String?, value: String?): String = listOfNotNull(label, value).filter { it.isNotEmpty() }.joinToString(" ")
}
