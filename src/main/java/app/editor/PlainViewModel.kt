/*
 * Builds a BaseViewModel around a PlainRepository; it declares no fields or methods of its own.
 */
package app.editor

import androidx.lifecycle.MutableLiveData

import app.feed.viewmodel.BaseViewModel
import app.network.request.PlainRepository

class PlainViewModel(baseRepository: PlainRepository) : BaseViewModel(baseRepository) {
    init {
        MutableLiveData<String>()
    }

}
