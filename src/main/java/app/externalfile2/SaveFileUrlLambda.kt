/*
 * Coroutine body that passes the token and the URL from the given TokenData to the view model's
 * launchFileLoad for one external file.
 */
package app.externalfile2

import kotlinx.coroutines.CoroutineScope
import com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.FileDetail.externalFile.model.ExternalFileData
import app.model.auth.TokenData

internal class SaveFileUrlLambda(
    private val viewModel: ExternalFileViewModel,
    private val token: String,
    private val linkInfo: TokenData,
    private val externalFileData: ExternalFileData
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend fun invoke()  {
            // launchFileLoad starts its own IO coroutine, so this returns without waiting for the
            // download.
            viewModel.launchFileLoad(token, linkInfo.url, externalFileData)
    }
}
