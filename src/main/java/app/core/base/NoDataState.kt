/*
 * Empty-result record with an optional message, printed as NoData(...).
 */
package app.core.base

data class NoDataState(
    val msg: String? = null
) : AbstractRecord() {
    override fun toString(): String = "NoData(msg=$msg)"
}
