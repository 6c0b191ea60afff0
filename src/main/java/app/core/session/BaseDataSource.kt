package app.core.session

import com.oblalin.aurora.commons.model.Resource
import retrofit2.Response

/**
 * Base of the REST data sources the flows call: turns Retrofit responses into [Resource]s (with the
 * body status check, for bodies that are not list pages) and failures into the app's error keys.
 */
open class BaseDataSource {

    fun <T> toResourceWithoutList(response: Response<T>): Resource<T?> = Conversions.toResource(response, true)

    @JvmName("resourceWithoutListOf")
    fun <T> Response<T>.toResourceWithoutList(): Resource<T?> = Conversions.toResource(this, true)

    @JvmName("networkErrorOf")
    fun Throwable.toNetworkError(): Throwable = Conversions.toNetworkError(this)
}
