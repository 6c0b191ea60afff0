/*
 * Holds the verify-email screen's observable state: a state flow of Resource starting at NoData,
 * and a LiveData holding an empty BaseResponse.
 */
package app.verifyemail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.binding.BindingAdapters
import app.core.base.AbstractRecord
import app.errors2.CoroutineErrorHandler
import app.deeplink.DeepLinkRepository
import com.oblalin.aurora.commons.model.Resource
import com.oblalin.aurora.commons.model.base.BaseResponse

class VerifyEmailViewModel(repository: DeepLinkRepository = DeepLinkRepository()) :
    ViewModel() {

    /**
     * This init runs before uiState and baseResponse are initialised, because Kotlin runs
     * initialisers in declaration order.
     */
    init {
        CoroutineErrorHandler(this)
    }

    val uiState = BindingAdapters.createStateFlow<Resource<*>>(
        Resource.NoData()
    )
    val baseResponse = MutableLiveData(BaseResponse<Any?>())
}
