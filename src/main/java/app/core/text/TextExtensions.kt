package app.core.text

/** True for text that is not null, not blank and not the literal "null". */
fun String?.hasText(): Boolean = !isNullOrBlank() && this != "null"
