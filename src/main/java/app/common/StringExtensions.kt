package app.common

/** True for text that is not null, not blank and not the literal "null". */
fun String?.hasValue(): Boolean = !isNullOrBlank() && this != "null"

fun String?.isNotNullOrEmpty(): Boolean = !isNullOrEmpty()

/** True for text that is neither empty nor the literal "null". */
fun String?.isNotEmptyNorNull(): Boolean = !isNullOrEmpty() && this != "null"

/** True for text that is null, blank or the literal "null". */
fun String?.hasNoValue(): Boolean = !hasValue()

/** The element [offset] places from the end (-1 = last); null when the list is shorter. */
fun <T> List<T>.elementAtSizeOffset(offset: Int): T? = getOrNull(size + offset)

/** The element [offset] places from the end (1 = last); null when the list is shorter. */
fun <T> List<T>.elementFromEnd(offset: Int): T? = getOrNull(size - offset)
