package app.di.provider

import com.oblalin.aurora.application.App
import com.oblalin.aurora.commons.database.common.AppCommonDatabase
import com.oblalin.aurora.networking.api_services.SurveyService
import dagger.internal.Factory
import javax.inject.Provider
import network.services.AppModule
import survey.SurveyRepository

/** Provides non-null [SurveyRepository] (the survey alert view model's repository). */
class FavouriteRepositoryFactory(
    private val module: AppModule,
    private val apiCoreProvider: Provider<*>,
    private val apiZeusProvider: Provider<*>,
    appDatabaseProvider: Provider<*>,
) : Factory<SurveyRepository> {
    private val appDatabaseProvider: Provider<*> = appDatabaseProvider

    /**
     * Gets non-null [SurveyRepository]. Uses the core API when the app variant (App.version) is 1, otherwise the Zeus API.
     */
    override fun get(): SurveyRepository {
        // Both APIs and the database are fetched on every call, even though only one API ends up
        // being used.
        val apiCore = apiCoreProvider.get() as SurveyService;
        val apiZeus = apiZeusProvider.get() as SurveyService;
        val appCommonDatabase = appDatabaseProvider.get() as AppCommonDatabase;
        // The API mode is read from the app config at call time, so each new repository follows
        // the mode in force when it is built.
        return if (App.version == 1) SurveyRepository(apiCore, appCommonDatabase)
        else SurveyRepository(apiZeus, appCommonDatabase);
    }
}
