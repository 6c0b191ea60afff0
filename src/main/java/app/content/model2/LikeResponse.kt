/*
 * Pairs a liked flag with an integer position, extending ApiError.
 */
package app.content.model2

import com.oblalin.aurora.sfcore.model.ApiError

data class LikeResponse(
    val liked: Boolean,
    val position: Int
) : ApiError()
