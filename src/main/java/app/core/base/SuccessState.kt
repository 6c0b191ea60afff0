/*
 * Success record whose data and message must be passed explicitly, though either may be null.
 */
package app.core.base

data class SuccessState(
    val data: Any?,
    val message: String?
) : AbstractRecord() {
    override fun toString(): String = "Success(data=$data, message=$message)"
}
