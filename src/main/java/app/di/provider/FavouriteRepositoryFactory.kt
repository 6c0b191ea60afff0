package app.di.provider

import app.config.AppConfig
import app.di.modules.RepositoryModule
import app.di.providers.DatabaseProvider
import app.favourites.repositories.FavouriteRepository
import com.oblalin.aurora.commons.database.common.AppCommonDatabase
import com.oblalin.aurora.networking.api_services.SurveyService
import dagger.internal.Factory
import javax.inject.Provider

/** Provides non-null [FavouriteRepository]. */
class FavouriteRepositoryFactory(
    private val module: RepositoryModule,
    private val apiCoreProvider: Provider<*>,
    private val apiZeusProvider: Provider<*>,
    appDatabaseProvider: DatabaseProvider,
) : Factory<FavouriteRepository> {
    private val appDatabaseProvider: Provider<*> = appDatabaseProvider

    /**
     * Gets non-null [FavouriteRepository]. Uses the core API when the configured API mode is 1, otherwise the Zeus API.
     */
    override fun get(): FavouriteRepository {
        // Both APIs and the database are fetched on every call, even though only one API ends up
        // being used.
        val apiCore = apiCoreProvider.get() as SurveyService;
        val apiZeus = apiZeusProvider.get() as SurveyService;
        val appCommonDatabase = appDatabaseProvider.get() as AppCommonDatabase;
        // The API mode is read from the app config at call time, so each new repository follows
        // the mode in force when it is built.
        return if (AppConfig.instance.apiMode == 1) FavouriteRepository(apiCore, appCommonDatabase)
        else FavouriteRepository(apiZeus, appCommonDatabase);
    }
}
