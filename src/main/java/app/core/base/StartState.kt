/*
 * Start record whose start flag may be null, printed as Start(...).
 */
package app.core.base

data class StartState(val start: Boolean?) : AbstractRecord() {
    override fun toString(): String = "Start(start=$start)"
}
