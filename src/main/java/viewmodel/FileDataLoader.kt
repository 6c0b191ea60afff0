package viewmodel

import java.util.WeakHashMap

class FileDataLoader(
    private val viewModel: FileViewModel,
    private val fileId: String,
    private val data: WeakHashMap<*, *>,
) {
    suspend fun load() {
        // Suspends until the detail flow completes, with every value handled as kind 1.
        viewModel.repository
            .videoDetailFlow(fileId, data)
            .collect(
                ResultCollector(
                    viewModel,
                    1
                )
            )
    }
}
