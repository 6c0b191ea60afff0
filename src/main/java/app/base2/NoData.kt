/*
 * Signals an empty result, carrying an optional message that defaults to null.
 */
package app.base2

data class NoData(val msg: String? = null) : BaseModel()
