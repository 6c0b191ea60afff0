/*
 * Runs one save of the picked media to the album and routes the outcome to the view model through
 * a collector.
 */
package app.album2

import app.album.data.addMediaToAlbumFlow
import app.flow.RepositoryErrorHandler
import com.oblalin.aurora.commons.model.album.zeus.SaveMediaToAlbumRequestZeus
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

/**
 * Сохраняет медиа в альбом через репозиторий [AlbumMediaViewModel] и передаёт
 * результат коллектору; ошибки потока обрабатывает [RepositoryErrorHandler].
 */
internal class SaveMediaToAlbumFlow(
    private val viewModel: AlbumMediaViewModel,
    private val saveMediaToAlbumRequestZeus: SaveMediaToAlbumRequestZeus
) {
    suspend fun run() {
        val repository = viewModel.repository

        // This is read once, so the request targets the album that was set when run starts.
        val contentId = viewModel.contentId
        val flow = flow<Any?> {
            emitAll(repository.addMediaToAlbumFlow(contentId, saveMediaToAlbumRequestZeus))
        }.catch {
            RepositoryErrorHandler(repository, 28).run(this, it)
        }
        val collector = androidx.databinding.StateFlowCollector(viewModel, 19)
        // The flow is cold, so the request starts here, and run suspends until the request
        // completes.
        flow.collect(collector)
    }
}
