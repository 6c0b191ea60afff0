/*
 * Negations of Kotlin's isNullOrEmpty and isNullOrBlank for nullable strings.
 */
package app.ext

fun String?.isNotNullOrEmpty(): Boolean = !isNullOrEmpty()

fun String?.isNotNullOrBlank(): Boolean = !isNullOrBlank()
