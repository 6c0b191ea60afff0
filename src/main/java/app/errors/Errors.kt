/*
 * Wraps a reassignable, mutable list of ErrorDetail entries.
 */
package app.errors

data class Errors(
var errors: MutableList<ErrorDetail>
)
