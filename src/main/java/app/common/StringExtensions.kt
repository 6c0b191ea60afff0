package app.common

/** True for text that is not null, not blank and not the literal "null". */
fun String?.hasValue(): Boolean = !isNullOrBlank() && this != "null"

fun String?.isNotNullOrEmpty(): Boolean = !isNullOrEmpty()

/** True for text that is neither empty nor the literal "null". */
fun String?.isNotEmptyNorNull(): Boolean = !isNullOrEmpty() && this != "null"
