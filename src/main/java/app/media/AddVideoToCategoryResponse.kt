/*
 * Data class with one status string, extending ApiError.
 */
package app.media

import com.oblalin.aurora.sfcore.model.ApiError

data class AddVideoToCategoryResponse(

    val status: String

) : ApiError()
