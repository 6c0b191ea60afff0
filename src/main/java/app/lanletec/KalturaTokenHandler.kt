package app.lanletec

import androidx.lifecycle.MutableLiveData

/**
 * Error handler of the album viewer's content request. The failure is posted on the view model's
 * token state as the code its observer reads: "404" (content gone, the user is sent to the site
 * screen) or "Genric" (any other failure, the progress overlay is hidden). [mode] is the handler
 * code the screen registers it under.
 */
class KalturaTokenHandler(val viewModel: LanleTecViewModel, val mode: Int) : (Any?) -> Unit {

    override fun invoke(error: Any?) {
        val message = (error as? Throwable)?.message
        val code = if (message != null && message.contains("404")) "404" else "Genric"
        viewModel.loading = false
        @Suppress("UNCHECKED_CAST")
        (viewModel.kalturaTokenState as MutableLiveData<Any?>).postValue(code)
    }
}
