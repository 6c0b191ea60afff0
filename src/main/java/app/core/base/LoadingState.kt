/*
 * Loading record with an optional message, printed as Loading(...).
 */
package app.core.base

data class LoadingState(
    val isLoading : Boolean = true,
    val msg : String? = null
) : AbstractRecord() {
    override fun toString(): String = "Loading(isLoading=$isLoading, msg=$msg)"
}
