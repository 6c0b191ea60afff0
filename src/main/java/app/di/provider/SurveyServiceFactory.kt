/*
 * Builds a SurveyService from the retrofitWithInterceptors instance of an API service client. Mode
 * 0 reads a MainApiService from the provider, and any other mode reads a SecondaryApiService.
 * get() delegates to createSurveyService for every mode, and each created service passes through
 * ProvisionChecks.checkProvided before it is returned.
 */
package app.di.provider

import app.di.ProvisionChecks
import app.network.ApiServiceProvider
import app.network.MainApiService
import app.network.SecondaryApiService
import com.oblalin.aurora.networking.api_services.SurveyService
import dagger.internal.Factory
import javax.inject.Provider

/** Creates [SurveyService] from one of two API service clients, selected by [mode]. */
class SurveyServiceFactory(
   private val module: retrofit2.a_2,
   apiServiceProvider: ApiServiceProvider,
   private val mode: Int,
) : Factory<SurveyService> {
   /**
    * The constructor's ApiServiceProvider is kept as a Provider<*>, so each branch casts the
    * object that get() returns to the client type its mode expects.
    */
   private val apiServiceProvider: Provider<*> = apiServiceProvider

   fun createSurveyService(): SurveyService {
      when (mode) {
         0 -> {
            val apiService = apiServiceProvider.get() as MainApiService
            // create builds the SurveyService implementation from the client's configured Retrofit
            // instance.
            val service = apiService.retrofitWithInterceptors.create(SurveyService::class.java) as SurveyService
            ProvisionChecks.checkProvided(service)
            return service
         }
         else -> {
            val apiService = apiServiceProvider.get() as SecondaryApiService
            val service = apiService.retrofitWithInterceptors.create(SurveyService::class.java) as SurveyService
            ProvisionChecks.checkProvided(service)
            return service
         }
      }
   }

   override fun get(): SurveyService {
      when (mode) {
         0 -> return createSurveyService()
         else -> return createSurveyService()
      }
   }
}
