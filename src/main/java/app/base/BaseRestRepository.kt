/*
 * Base for repositories that need REST services. The four service fields are filled by injection
 * in this class's initializer, and since a base initializer runs before any subclass initializer,
 * subclasses can use them from their own init blocks on.
 */
package app.base

import com.oblalin.aurora.sfcore.network.IRestApiService
import com.oblalin.aurora.sfcore.network.IRestAwsEnvService
import com.oblalin.aurora.sfcore.network.IRestExternalApiService
import javax.inject.Inject
import app.core.session.BaseRepository
import retrofit2.a_2
import util.DrawableUtils

abstract class BaseRestRepository : BaseRepository() {

    @Inject
    lateinit var restService: IRestApiService

    @Inject
    lateinit var externalRestService: IRestExternalApiService

    @Inject
    lateinit var externalRestServiceAws: IRestAwsEnvService

    @Inject
    lateinit var restAwsService: IRestAwsEnvService

    init {
        val newsComponent = DrawableUtils.componentBuilder()
        newsComponent.s = a_2()
        // Injection comes last in this block, after the builder is set up. Reading a lateinit
        // service before this point would throw.
        newsComponent.e().inject(this)
    }
}
