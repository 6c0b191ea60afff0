/*
 * Models a like or unlike call response; result is a Boolean that defaults to false.
 */
package app.content.model2

import com.oblalin.aurora.sfcore.model.ApiError

data class LikeUnlike(
    val status: String? = "",
    val result: Boolean = false,
    val responseTimeStamp: String? = null,
    val redirectUrl: Any? = null,
    val message: String? = "",
    val i18nmessage: String? = null
) : ApiError()
