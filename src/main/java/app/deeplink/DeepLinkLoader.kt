/*
 * Loads a deep link by picking a base URL and endpoint from the build environment, running
 * fetchParsedURLForCore inside a flow, and writing each emitted Resource into the view model's
 * state.
 */
package app.deeplink

import app.settings.ServerAddress
import android.content.Context
import app.net.AppPreferences
import com.oblalin.aurora.application.App
import com.oblalin.aurora.commons.model.Resource
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

suspend fun DeepLinkViewModel.loadDeepLink(deepLinkUrlBody: DeepLinkUrlBody, context: Context) {
        // Build type 1 uses a separate deep-link service
        val baseUrl :String = if (App.getCurrentBuildEnv() == 1)
                    ServerAddress.of("https://services.example/deeplinking/") else   AppPreferences.getBaseUrl()
        // The endpoint is chosen with the same build check as the base URL.
        val endPoint = if(App.getCurrentBuildEnv() == 1) "mobile-deeplink.php" else "v1/deeplink"
        val dataLoad = flow<Resource<*>>  {
            fetchParsedURLForCore(
                baseUrl,
                context,
                endPoint, deepLinkUrlBody,
                repository
            )
        }.catch {
                // An exception thrown while fetching goes to repository.catchError instead of
                // escaping collect.
                message -> repository.catchError(message)
        }
        dataLoad.collect {
                response->
            state.value = response
        }
    }
