package app.externalfile2

import app.model.auth.TokenData
import com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.FileDetail.externalFile.model.ExternalFileData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Returns null rather than Unit when the token is absent, so callers can tell no load took place.
 */
class FetchWithAccessToken(private val access: TokenData, private val viewModel: ExternalFileViewModel, private val fileData: ExternalFileData) : suspend (CoroutineScope) -> Unit? {

    // Opens the file on the main thread; yields null when there is no access token.
    override suspend fun invoke(scope: CoroutineScope): Unit? {

        // The null check runs before switching context, so no main-thread hop happens without a
        // token.
        return access.accessToken?.let {
            withContext(Dispatchers.Main, OpenFileUrlTask(viewModel,it,access,fileData))
        }
    }

}
