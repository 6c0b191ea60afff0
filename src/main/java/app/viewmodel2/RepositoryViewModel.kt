package app.viewmodel2

import androidx.lifecycle.h0_2
import app.data.Repository
import app.feed.viewmodel.BaseViewModel
import app.network6.RequestCache
import app.content.flow.BaseRepository

/**
 * Exposes the constructor's repository again, typed as Repository, alongside the reference handed
 * to BaseViewModel.
 */
class RepositoryViewModel(baseRepository: BaseRepository) : BaseViewModel(baseRepository) {
    val repository: Repository = baseRepository
    val state = h0_2<Any>()
    val disposables = RequestCache()
}
