package app.net

import retrofit2.Response

/**
 * One outcome of a call as delivered downstream by [SearchSubscriber]: either the [response] or the
 * [error] that ended the call, never both.
 */
class AlertObject(val kind: Int, val response: Response<*>?, val error: Throwable?)
