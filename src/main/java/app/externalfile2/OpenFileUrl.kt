/*
 * Starts a file load on the view model from the given token string, the URL held in the token
 * data, and the file data.
 */
package app.externalfile2

import app.model.auth.TokenData
import com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.FileDetail.externalFile.model.ExternalFileData
import kotlinx.coroutines.CoroutineScope

class OpenFileUrl(private val viewModel: ExternalFileViewModel,private val token: String,private val access: TokenData,private val fileData: ExternalFileData) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        // The token string arrives separately from access, so the caller chooses which token is
        // sent; only the URL is read from access.
        viewModel.launchFileLoad(token, access.url,fileData)
        return Unit
    }

}
