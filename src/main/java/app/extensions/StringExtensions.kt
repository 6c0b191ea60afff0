package app.extensions

/** True for text that is not null, not blank and not the literal "null". */
fun String?.hasValue(): Boolean = !isNullOrBlank() && this != "null"
