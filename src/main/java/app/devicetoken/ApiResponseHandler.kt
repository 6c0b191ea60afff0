package app.devicetoken

import app.base2.SuccessResult
import app.base2.UiState
import base.AppContext
import java.io.File
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

/**
 * Takes the results of [viewModel]'s requests: kind 0 is the downloaded branding image, kept as the
 * splash image in the cache directory; kind 1 is the organisation settings result, published on
 * the view model's state for the splash screen.
 */
class ApiResponseHandler(private val viewModel: MobileContentViewModel, private val kind: Int) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val body = (value as? SuccessResult<*>)?.data as? ResponseBody ?: return
                val file = File(AppContext.instance.cacheDir, "splash.png")
                body.use { response -> file.outputStream().use { response.byteStream().copyTo(it) } }
            }
            else -> (value as? UiState)?.let { viewModel.state.value = it }
        }
    }
}
