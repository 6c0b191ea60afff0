package app.people2

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.shimmer.ErrorViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.repository.SearchRepository
import api.model2.Person

/**
 * requestedPage starts at -1 until a refresh sets it to 1.
 */
class SearchViewModel(val repository: SearchRepository): ErrorViewModel() {
    var searching = false
    private var loading2 = false
    val results = MutableLiveData<List<Person>>()
    var items = ArrayList<Any>()
    var requestedPage = -1
    fun search(context: Context, searchString: String, pageNumber: Int, refresh: Boolean){
        // A second search is ignored while one is in flight; nothing shown here clears loading2
        // again.
        if(loading2) return
        if(refresh) requestedPage = 1
        loading2 = true
        // Collection runs on the IO dispatcher and is cancelled with viewModelScope.
        viewModelScope.launch(Dispatchers.IO) {
            SearchCollector(this@SearchViewModel, pageNumber, searchString, refresh, context).collect()
        }
    }
}
