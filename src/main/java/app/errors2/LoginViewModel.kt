package app.errors2

import androidx.lifecycle.h0_2
import app.content.flow.BaseRepository
import app.core.base.AbstractRecord
import app.core.base.LoadingState
import app.core.base.NoDataState
import app.data.MobileContentModel
import app.state.getStateFlow
import com.oblalin.aurora.sfcore.model.base.BaseResponse
import kotlinx.coroutines.flow.MutableStateFlow

class LoginViewModel(val loginRepository: BaseRepository = BaseRepository()) : MobileContentModel() {

    /**
     * Starts as a not-loading state so nothing shows progress before a login fetch.
     */
    val loginState = getStateFlow<AbstractRecord?>(LoadingState(false,""))
    val actionHandler = CoroutineErrorHandler(this)
    val verifyState: MutableStateFlow<AbstractRecord?> = getStateFlow(NoDataState())
    /**
     * Seeded with an empty response so readers get a non-null value before any error.
     */
    val baseResponse: h0_2<BaseResponse<*>?> = h0_2(BaseResponse<Any?>())

}
