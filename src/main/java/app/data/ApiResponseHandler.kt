package app.data

import app.core.base.AbstractRecord
import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands the start-up request results of [viewModel] to the state its screen collects: kind 2 (the
 * organisation info) to loadingState, kind 3 (the polling status) to refreshState. The app update
 * check (kind 0) is sent for the server's sake; nothing on screen waits for its reply.
 */
class ApiResponseHandler(private val viewModel: MobileContentModel, private val kind: Int) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val record = value as? AbstractRecord ?: return
        when (kind) {
            2 -> viewModel.loadingState.value = record
            3 -> viewModel.refreshState.value = record
        }
    }
}
