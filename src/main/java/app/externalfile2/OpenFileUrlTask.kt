/*
 * Starts a file load on the view model with the given token, the URL from the token data, and the
 * file data.
 */
package app.externalfile2

import app.model.auth.TokenData
import com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.FileDetail.externalFile.model.ExternalFileData
import kotlinx.coroutines.CoroutineScope

class OpenFileUrlTask(private val viewModel: ExternalFileViewModel, private val token: String, private val access: TokenData, private val fileData: ExternalFileData) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // FetchWithAccessToken runs this on the main dispatcher and passes access.accessToken only
        // after checking it is non-null, so launchFileLoad always gets a real token.
        viewModel.launchFileLoad(token, access.url,fileData)
        return Unit
    }
}
