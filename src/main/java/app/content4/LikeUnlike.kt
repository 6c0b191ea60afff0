/*
 * Models a like or unlike reply with status, messages and untyped result and redirect fields,
 * extending ErrorResponse.
 */
package app.content4

import com.oblalin.aurora.zeus.model.ErrorResponse

data class LikeUnlike(
    val status: String? = "",
    val result: Any? = null,
    val responseTimeStamp: String? = null,
    val redirectUrl: Any? = null,
    val message: String? = "",
    val i18nmessage: String? = null
):ErrorResponse()
