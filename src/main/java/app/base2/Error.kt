/*
 * Describes a failure by optional payload, message, cause and response code, the code defaulting
 * to 0.
 */
package app.base2

data class Error(
    val data: Any?=null, val message: String?=null, val throwable: Throwable?=null,
    val responseCode: Int?=0, ) : BaseModel()
