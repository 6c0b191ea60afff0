/*
 * Builds one Retrofit-backed API interface per factory instance, chosen by mResourceType. get()
 * maps the type code to a builder. Each builder takes the service holder from mApiService, casts
 * it to the expected ApiService class and creates the interface from that holder's retrofit. It
 * passes the result to BindingAdapters.validateService before returning it. The provider must
 * yield the holder class that matches the type code, and that holder's retrofit must be non-null,
 * or the cast or the !! throws.
 */
package network.services

import app.api2.ApiServiceA
import app.api2.ApiServiceD
import app.api2.ApiServiceE
import app.api2.ApiServiceF
import app.api2.ApiServiceG
import app.di.BindingAdapters
import com.oblalin.aurora.zeus.network.IListenerSuitService
import com.oblalin.aurora.zeus.network.IRestApiService
import com.oblalin.aurora.zeus.network.IRestExternalApiService
import com.oblalin.aurora.zeus.network.RestAPIInterface
import dagger.internal.Factory
import javax.inject.Provider

class RetrofitServiceFactory(
        private val retrofit: retrofit2.a_2,
        private val mApiService: Provider<*>, private val mResourceType: Int) : Factory<Any> {

    fun restApiService(): IRestApiService {

        // Both types 3 and 4 are routed here by get(): 3 reads ApiServiceD, while 4, or any other
        // value, reads ApiServiceE.
        if (mResourceType == 3) {
            val mService: IRestApiService = (mApiService.get() as ApiServiceD).retrofit!!.create(IRestApiService::class.java)
            BindingAdapters.validateService(mService)
            return mService
        } else {
            val mService: IRestApiService = (mApiService.get() as ApiServiceE).retrofit!!.create(IRestApiService::class.java)
            BindingAdapters.validateService(mService)
            return mService
        }
    }

    fun restApiInterface(): RestAPIInterface {
        // Type 0 uses ApiServiceD and 5 uses ApiServiceE; any other code, such as 7 arriving
        // through get()'s else branch, uses ApiServiceF.
        if (mResourceType == 0) {
            val mService: RestAPIInterface = (mApiService.get() as ApiServiceD).retrofit!!.create(RestAPIInterface::class.java)
            BindingAdapters.validateService(mService)
            return mService
        } else if (mResourceType == 5) {
            val mService: RestAPIInterface = (mApiService.get() as ApiServiceE).retrofit!!.create(RestAPIInterface::class.java)
            BindingAdapters.validateService(mService)
            return mService
        } else {
            val mService: RestAPIInterface = (mApiService.get() as ApiServiceF).retrofit!!.create(RestAPIInterface::class.java)
            BindingAdapters.validateService(mService)
            return mService
        }
    }

    private fun restApiExternalService(): IRestExternalApiService {
        val mService: IRestExternalApiService = (mApiService.get() as ApiServiceA).retrofit!!.create(IRestExternalApiService::class.java)
        BindingAdapters.validateService(mService)
        return mService
    }


    private fun listenerApiService(): IListenerSuitService {
        val mService: IListenerSuitService = (mApiService.get() as ApiServiceG).retrofit!!.create(IListenerSuitService::class.java)
        BindingAdapters.validateService(mService)
        return mService
    }

    /**
     * Codes 1 and 2 reach the two private builders. Codes 3 and 4 share restApiService, and codes
     * 0, 5 and anything outside 0 to 5 go to restApiInterface.
     */
    override fun get(): Any {
        when (mResourceType) {
            0 -> return restApiInterface()
            1 -> {
                return listenerApiService()
            }
            2 -> {
                return restApiExternalService()
            }
            3 -> return restApiService()
            4 -> return restApiService()
            5 -> return restApiInterface()
            else -> return restApiInterface()
        }
    }
}
