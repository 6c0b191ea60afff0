/*
 * Holds the state of a paged media list: collected items, posted list, next-page token, loading
 * flag and query.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.content.flow.BaseRepository
import error.ErrorViewModel

class MediaViewModel(val repository: BaseRepository = BaseRepository()) : ErrorViewModel(null) {

    val resultLiveData = MutableLiveData<MutableList<Any?>>()
    val items = ArrayList<Any?>()
    var nextPageToken = ""
    var isLoading = false
    var query = ""
}
