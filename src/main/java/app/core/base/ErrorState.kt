/*
 * Error record holding optional data, message, throwable and response code, printed as Error(...).
 */
package app.core.base

data class ErrorState(
    val data: Any? = null,
    val message: String? = null,
    val throwable: Throwable? = null,
    val responseCode : Int? = 0,
) : AbstractRecord() {
    override fun toString(): String =
        "Error(data=$data, message=$message, throwable=$throwable, responseCode=$responseCode)"
}
