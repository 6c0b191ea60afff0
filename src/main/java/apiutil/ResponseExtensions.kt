package apiutil

import com.oblalin.aurora.commons.model.Resource
import retrofit2.Response

/** The reply as a resource: success when the call succeeded and its body's status is not "error". */
fun <T> Response<T>.toResource(): Resource<T?> = app.core.session.BaseRepository.toResource(this, true)
