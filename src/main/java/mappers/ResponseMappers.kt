package mappers

import network.Response

/**
 * Turn the replies (and failures) of the profile screen's requests into [Response]s, so each
 * stream ends in one value the screen can check: org chart, profile, published content and
 * custom fields.
 */
object ResponseMappers {
    private val success: (Any?) -> Response = { Response.Success(it) }
    private val error: (Throwable) -> Response = { Response.Error(it) }

    @JvmField val orgChartSuccess = success
    @JvmField val orgChartError = error
    @JvmField val profileSuccess = success
    @JvmField val profileError = error
    @JvmField val publishedSuccess = success
    @JvmField val publishedError = error
    @JvmField val customFieldsSuccess = success
    @JvmField val customFieldsError = error
}
