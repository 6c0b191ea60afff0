/*
 * Reports whether loading is under way, with an optional accompanying message.
 */
package app.base2

data class Loading(val isLoading: Boolean, val msg: String?) : BaseModel()
