package app.viewmodel2

import androidx.lifecycle.MutableLiveData
import app.feed.viewmodel.BaseViewModel
import request.FetchInput
import orgchart.viewmodel.BaseRepository

/**
 * Exposes the constructor's repository again alongside the reference handed
 * to BaseViewModel.
 */
class RepositoryViewModel(baseRepository: BaseRepository) : BaseViewModel(baseRepository) {
    val repository: BaseRepository = baseRepository
    val state = MutableLiveData<Any>()
    /** The request the org chart screen fills and posts to [state]. */
    val orgChartInput = FetchInput()
}
