/*
 * Null-safe check that the string holds at least one character.
 */
package app.core.util

fun String?.isNotNullOrEmpty(): Boolean = !isNullOrEmpty()
