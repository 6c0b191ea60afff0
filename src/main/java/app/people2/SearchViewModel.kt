package app.people2

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.shimmer.ErrorViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.oblalin.aurora.zeus.videosearch.model.VideoSearchItem

/**
 * requestedPage starts at -1 until a refresh sets it to 1.
 */
class SearchViewModel(val repository: SearchRepository): ErrorViewModel() {
    var searching = false
    /** True while a search request runs; the result collector clears it when the request ends. */
    var loading2 = false
    /** The found videos, with a trailing null as the loading row while another page remains. */
    val results = MutableLiveData<List<VideoSearchItem?>>()
    var items = ArrayList<VideoSearchItem?>()
    var requestedPage = -1
    fun search(context: Context, searchString: String, pageNumber: Int, refresh: Boolean){
        // A second search is ignored while one is in flight; the result collector clears loading2
        // when the request ends.
        if(loading2) return
        if(refresh) requestedPage = 1
        loading2 = true
        // Collection runs on the IO dispatcher and is cancelled with viewModelScope.
        viewModelScope.launch(Dispatchers.IO) {
            SearchCollector(this@SearchViewModel, pageNumber, searchString, refresh, context).collect()
        }
    }
}
