package app.data

import app.core.base.AbstractRecord
import app.core.base.SuccessState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands the start-up request results of [viewModel] to the state its screen collects: kind 2 (the
 * organisation info) to loadingState, kind 3 (the polling status) to refreshState; the app update
 * check's answer (kind 0) is stored and announced by [AppUpdateCheckAction].
 */
class ApiResponseHandler(private val viewModel: MobileContentModel, private val kind: Int) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val record = value as? AbstractRecord ?: return
        when (kind) {
            0 -> if (record is SuccessState) AppUpdateCheckAction(viewModel, record).run()
            2 -> viewModel.loadingState.value = record
            3 -> viewModel.refreshState.value = record
        }
    }
}
