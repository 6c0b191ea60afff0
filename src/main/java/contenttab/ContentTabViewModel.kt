package contenttab

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Counts shown in the content screen's tab titles: errorData holds the comments, pageData the
 * questions and loadingData their sum (the "All" tab).
 */
class ContentTabViewModel : ViewModel() {
    val errorData = MutableLiveData<Int>()
    val pageData = MutableLiveData<Int>()
    val loadingData = MutableLiveData<Int>()
    /** Whether the tab titles follow count changes (on unless a screen pauses it while it rebuilds its tabs). */
    var isRefreshing = true
}
