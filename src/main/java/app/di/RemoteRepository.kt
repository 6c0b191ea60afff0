package app.di

import app.core.session.BaseRepository
import com.oblalin.aurora.commons.model.Resource
import com.oblalin.aurora.sfcore.network.IRestApiService
import com.oblalin.aurora.sfcore.network.IRestAwsEnvService
import com.oblalin.aurora.sfcore.network.IRestExternalApiService

class RemoteRepository(
     val iRestAwsEnvService: IRestAwsEnvService,
     val apiService: IRestApiService,
     val external: IRestExternalApiService
) : BaseRepository() {
    /**
     * Token requests share the same service as the environment requests.
     */
    val tokenService=iRestAwsEnvService

    /** The reply as a resource: Success with its body, or Error when the call or its status failed. */
    @Suppress("UNCHECKED_CAST")
    fun <T> processRequest(response: retrofit2.Response<T>): Resource<Any> = toResource(response) as Resource<Any>
}
