/*
 * Holds shared state for document browsing and search: loaded items, query strings, loading flag
 * and current path.
 */
package app.documents

import androidx.lifecycle.MutableLiveData
import app.content.flow.BaseRepository
import error.ErrorViewModel

open class DocumentViewModel(val repository: BaseRepository) :
    ErrorViewModel(null) {
    /**
     * ResetLoadingLambda publishes the items list here when a load ends.
     */
    val results: MutableLiveData<ArrayList<Any>> = MutableLiveData()
    var items: ArrayList<Any> = ArrayList()
    var query: String = ""
    var pendingQuery: String = ""
    var isLoading: Boolean = false
    var currentPath: String = ""

}
