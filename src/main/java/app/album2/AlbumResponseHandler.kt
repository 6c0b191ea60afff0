package app.album2

import android.content.Context
import app.cache.ApiResponse

/**
 * Обработчик ответа со списком альбомов: снимает флаг обновления, скрывает
 * loading и применяет ответ к [AlbumListViewModel].
 */
internal class AlbumResponseHandler(
    private val viewModel: AlbumListViewModel,
    private val context: Context,
    private val isOwnAlbum: Boolean,
    private val cases: Int
) : Function1<ApiResponse, Unit> {

    /**
     * Both values of cases take the same path, so the constructor argument does not change
     * behaviour.
     */
    override fun invoke(p1: ApiResponse) {
        when (cases) {
            0 -> handleResponse(p1)
            else -> handleResponse(p1)
        }
    }

    /**
     * The refresh flag is cleared and loading is hidden before the page is applied. This happens
     * even when the response carries an error status.
     */
    private fun handleResponse(response: ApiResponse) {
        viewModel.isRefreshing = false
        viewModel.loadingLiveData.postValue(8)
        AlbumListViewModel.applyPageResponse(viewModel, response, context, isOwnAlbum)
    }
}
