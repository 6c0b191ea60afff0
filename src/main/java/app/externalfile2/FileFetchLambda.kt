/*
 * Collects the repository's token flow for one file with a kind-0 collector, so a returned token
 * leads to SaveFileUrlLambda; the scope argument goes unused.
 */
package app.externalfile2

import com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.FileDetail.externalFile.model.ExternalFileData
import kotlinx.coroutines.CoroutineScope

class FileFetchLambda(
    private val owner: ExternalFileViewModel,
    private val fileInfo: ExternalFileData
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = owner.externalFileRepo
        .boxTokenFetch(fileInfo)
        .collect(FileDownloadCollector(owner, fileInfo, 0))
}
