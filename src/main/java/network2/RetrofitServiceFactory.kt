/*
 * Builds Retrofit service proxies for dependency injection, and key picks both the API client
 * taken from provider and the service interface created from that client's retrofit. get
 * dispatches on key and hands the RestAPIInterface and IRestAwsEnvService cases to helpers, which
 * switch on key again. Each call fetches a client and calls create anew, and every result goes
 * through BindingAdapters.checkNotNull before it is returned.
 */
package network2

import app.api2.AwsEnvApiClient
import app.api2.ExternalApiClient
import app.api2.RestApiClient
import app.api2.SecondaryAwsEnvApiClient
import app.api2.SecondaryRestApiClient
import app.api2.TertiaryAwsEnvApiClient
import com.oblalin.aurora.sfcore.network.IRestApiService
import com.oblalin.aurora.sfcore.network.IRestAwsEnvService
import com.oblalin.aurora.sfcore.network.IRestExternalApiService
import com.oblalin.aurora.zeus.network.RestAPIInterface
import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.a_2
import bindingutils.BindingAdapters

/**
 * Instances differ only by key; provider must supply the client class that key expects, or the
 * cast throws ClassCastException.
 */
class RetrofitServiceFactory(val retrofit: a_2, val provider: Provider<*>, val key: Int) : Factory<Any> {
    
    override fun get(): Any {
        when(key) {
            // Keys 0 and 2 both use RestApiClient but create different interfaces.
            0 -> return this.provideRestApiInterface()
            1 -> return (this.provider.get() as ExternalApiClient).retrofit.create(
                IRestExternalApiService::class.java
            ).apply {
                BindingAdapters.checkNotNull(this)
            }
            2 -> return (this.provider.get() as RestApiClient).retrofit.create(
                IRestApiService::class.java
            ).apply {
                BindingAdapters.checkNotNull(this)
            }
            // Keys 3 to 5 share one helper, which picks the primary, secondary or tertiary AWS
            // environment client by key.
            3 -> return this.provideAwsEnvService()
            4 -> return this.provideAwsEnvService()
            5 -> return this.provideAwsEnvService()
            else -> {
                // Negative keys and keys above 5 fall back to RestAPIInterface on
                // SecondaryRestApiClient.
                return this.provideRestApiInterface()
            }
        }
    }

    private fun provideAwsEnvService(): IRestAwsEnvService {
        return when(key) {
            3 -> {
                (this.provider.get() as AwsEnvApiClient).retrofit.create(
                    IRestAwsEnvService::class.java
                ).apply {
                    BindingAdapters.checkNotNull(this)
                }
            }
            // Key 4 uses the secondary client; key 5 falls to the else branch and gets the
            // tertiary client.
            4 -> {
                (this.provider.get() as SecondaryAwsEnvApiClient).retrofit.create(
                    IRestAwsEnvService::class.java
                ).apply {
                    BindingAdapters.checkNotNull(this)
                }
            }
            else -> {
                (this.provider.get() as TertiaryAwsEnvApiClient).retrofit.create(
                    IRestAwsEnvService::class.java
                ).apply {
                    BindingAdapters.checkNotNull(this)
                }
            }
        }
    }

    /**
     * Only key 0 gets RestApiClient here; any other key routed here, e.g. 6 or -1, gets
     * SecondaryRestApiClient.
     */
    private fun provideRestApiInterface(): RestAPIInterface {
        return when(key) {
            0 -> {
                (this.provider.get() as RestApiClient).retrofit.create(
                    RestAPIInterface::class.java
                ).apply {
                    BindingAdapters.checkNotNull(this)
                }
            }
            else -> {
                (this.provider.get() as SecondaryRestApiClient).retrofit.create(
                    RestAPIInterface::class.java
                ).apply {
                    BindingAdapters.checkNotNull(this)
                }
            }
        }
    }
}
