/*
 * Pairs an untyped result payload with an optional message; neither has a default.
 */
package app.base2

data class Success(
    val data: Any?,
    val message:String?
) : BaseModel()
