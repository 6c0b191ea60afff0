/*
 * Passes the given ApiTask to the base view model and holds one private LiveData.
 */
package app.viewmodel3

import androidx.lifecycle.MutableLiveData
import app.feed.viewmodel.BaseViewModel
import app.base.ApiTask

class ListViewModel(baseRepository: ApiTask, i: Int) : BaseViewModel(baseRepository) {

    private val liveData = MutableLiveData<Any>()
}
