package app.feed.viewmodel

import androidx.lifecycle.MutableLiveData
import app.network6.RequestCache
import app.share.BaseShareHandler

class DataViewModel(baseRepository: BaseShareHandler) : BaseViewModel(baseRepository) {

    /**
     * This exposes the constructor argument under its narrower share-handler type.
     */
    protected val baseRepository: BaseShareHandler = baseRepository

    /**
     * Each view model owns its own request cache.
     */
    val store = RequestCache()

    val results = MutableLiveData<MutableList<Any>>()

}
