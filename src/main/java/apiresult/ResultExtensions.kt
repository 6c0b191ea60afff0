package apiresult

import app.core.base.AbstractRecord
import retrofit2.Response

/** The reply as a success or error record, judged by its base-response status. */
fun Response<*>.toBaseResponseResult(): AbstractRecord = app.core.session.ApiUtils.toBaseResponseResult(this)

/** The error key the screens show for this failure. */
fun Throwable?.toNetworkError(): Throwable = app.core.session.NetworkUtils.toNetworkError(this)
