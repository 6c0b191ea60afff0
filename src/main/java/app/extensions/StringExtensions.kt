package app.extensions

/** True for text that is not null, not blank and not the literal "null". */
fun String?.hasValue(): Boolean = !isNullOrBlank() && this != "null"

/** True for text that is neither empty nor the literal "null". */
fun String?.isValidString(): Boolean = !isNullOrEmpty() && this != "null"
