/*
 * Holds a paged card listing and turns a load failure into error state, posting the values from
 * the main dispatcher.
 */
package app.listing3

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.content.flow.BaseRepository
import com.simpplr.cb.arcfield.R
import error.ErrorViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ListViewModel : ErrorViewModel(null) {
    
    val repository = BaseRepository()
    val cards = MutableLiveData<ArrayList<Any?>>()
    /** The loaded rows; a trailing null is the loading row while another page exists. */
    var items = ArrayList<Any?>()
    /** The next page token; -1 when there is no further page. */
    var position: Int = -1
    var busy: Boolean = false
    
    /**
     * Hides the content and stops loading and refreshing, then picks a title from the message: one
     * containing "403" or "404", such as "HTTP 404", gets the not-found title plus the raw
     * message, while any other message, or none, gets the no-items title and leaves errorMessage
     * unchanged.
     */
    fun showError(context: Context, throwable: Throwable) {
        viewModelScope.launch(Dispatchers.Main) {
            contentVisibility.postValue(8)
            loading.postValue(false)
            refreshing.postValue(0)
            
            val is403 = throwable.message?.contains("403") ?: false
            val is404 = throwable.message?.contains("404") ?: false
            
            if (is403 || is404) {
                errorTitle.postValue(context.getString(R.string.error_content_detail_not_found))
                errorMessage.postValue(throwable.message)
            } else {
                errorTitle.postValue(context.getString(R.string.common_no_list_item))
            }
        }
    }
}
