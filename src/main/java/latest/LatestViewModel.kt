package latest

import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import com.oblalin.aurora.commons.database.zeus.tables.Latest

/**
 * State of a latest-sites list: the loaded sites, the list published to the screen and the short
 * list shown in the sites strip (only filled once more than two sites are loaded).
 */
class LatestViewModel : ViewModel() {
    val items = ArrayList<Latest>()
    val resultLiveData = MutableLiveData<ArrayList<Latest>>()
    val pendingItems = ArrayList<Latest>()
    val sitesLiveData = MutableLiveData<List<Latest>>()
    val loadingVisibility = MutableLiveData<Int>()
    val contentVisibility = MutableLiveData<Int>()

    /** Shows the loader while [isLoading], and the list once [hasContent]. */
    fun updateLoadingState(isLoading: Boolean, hasContent: Boolean) {
        loadingVisibility.postValue(if (isLoading) View.VISIBLE else View.GONE)
        contentVisibility.postValue(if (hasContent) View.VISIBLE else View.GONE)
    }
}
