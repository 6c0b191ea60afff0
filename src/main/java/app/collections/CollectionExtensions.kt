/*
 * True only for a non-null collection holding at least one element.
 */
package app.collections

fun Collection<*>?.hasItems(): Boolean = !isNullOrEmpty()
