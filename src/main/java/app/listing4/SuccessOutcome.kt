/*
 * Wraps a successful ApiError payload as a BaseComponent outcome.
 */
package app.listing4

import com.oblalin.aurora.sfcore.model.ApiError

data class SuccessOutcome(val data: ApiError) : BaseComponent() {

    override fun toString(): String = "Success(data=$data)"
}
