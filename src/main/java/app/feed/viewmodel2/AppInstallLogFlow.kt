/*
 * Sends an install log, passing a mutable copy of its data, and emits the service's reply to the
 * collector.
 */
package app.feed.viewmodel2

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any?>.appInstallLog(owner: FeedViewModelOwner, installId: String, installData: Map<String, String>) {
    emit(owner.service.sendAppInstallLog(installId, installData.toMutableMap()))
}
