package app.documents

import app.deeplink.CatchErrorLambda
import app.content6.TaggedCollector
import app.search7.GlobalSearchFileFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.catch

/**
 * Loads the files under currentPath matching query; repository failures are routed through the
 * error-catching step before collection.
 */
class LoadFileLambda(private val viewModel: DocumentViewModel, private val currentPath: String, private val query: String, private val forceReload: Boolean) {
    suspend operator fun invoke() {
        // Builds the file flow from the repository and feeds every emission to the view model's collector.
        val body = flow(GlobalSearchFileFlow(viewModel.repository, currentPath, query)).catch(CatchErrorLambda(viewModel.repository, null, 7))
        // Emissions are collected with forceReload passed through, so the collector can tell a
        // forced reload from a normal load.
        body.collect(TaggedCollector(2, viewModel, forceReload))
    }
}
