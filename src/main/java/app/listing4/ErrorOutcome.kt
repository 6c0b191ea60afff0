/*
 * Wraps a failure's Throwable as a BaseComponent outcome, printed as Error(t=...).
 */
package app.listing4

data class ErrorOutcome(val t: Throwable) : BaseComponent() {

    override fun toString(): String = "Error(t=$t)"
}
