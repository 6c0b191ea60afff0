package zeusstate

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.core.session.toNetworkError

/** A view model holding the state of its screen's one request, and the error keys of its failures. */
open class ZeusStateViewModel : ViewModel() {

    val state: MutableLiveData<Any?> = MutableLiveData()

    /** The error key the screen shows for [throwable] (network, timeout, server ...). */
    fun getError(throwable: Throwable): String = toNetworkError(throwable).message ?: "Genric"
}
