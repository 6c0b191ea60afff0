package app.album2

import app.share.NetworkErrorMapper

/**
 * Error-callback для запроса списка альбомов: скрывает loading и публикует
 * ошибку (через mapThrowable, если задан базовый репозиторий).
 */
internal class AlbumErrorHandler(
    private val viewModel: AlbumListViewModel,
    private val branch: Int
) : Function1<Throwable, Unit> {

    override fun invoke(p1: Throwable) {
        when (branch) {
            0 -> handleError(p1)
            else -> handleError(p1)
        }
    }

    /**
     * Loading is hidden before the error is published. The error is posted as null when
     * baseRepositorys is null.
     */
    private fun handleError(p1: Throwable) {
        viewModel.loadingLiveData.postValue(8)
        viewModel.errorLiveData.postValue(
            if (viewModel.baseRepositorys != null) NetworkErrorMapper.mapThrowable(p1) else null
        )
    }
}
