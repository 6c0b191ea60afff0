/*
 * Collects the repository's video languages flow into a kind-0 ResultCollector, suspending until
 * that flow completes.
 */
package viewmodel

import app.share.videoLanguagesFlow

class VideoLanguagesLoader(private val viewModel: FileViewModel) {
    suspend fun load() {
        viewModel.repository
            .videoLanguagesFlow()
            .collect(
                ResultCollector(
                    viewModel,
                    0
                )
            )
    }
}
