package app.api2

import app.network.ApiServiceProvider
import app.network.SecondaryApiService
import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

/**
 * Wraps the Retrofit that [provider] builds into the API client type that [kind] names, for a
 * service factory to create its interfaces on. The provider is read on every call, so the client
 * is only as cached as the provider is.
 */
class CacheFactory(private val provider: Provider<*>, private val kind: Int) : ApiServiceProvider, Factory<Any> {

    override fun get(): Any {
        val retrofit = provider.get() as Retrofit
        return when (kind) {
            0 -> ApiServiceA(retrofit)
            // The survey chain: its service factory builds from the secondary client.
            1 -> SecondaryApiService(retrofit)
            2 -> ApiServiceD(retrofit)
            3 -> ApiServiceE(retrofit)
            4 -> ApiServiceF(retrofit)
            5 -> ApiServiceG(retrofit)
            else -> throw AssertionError(kind)
        }
    }
}
