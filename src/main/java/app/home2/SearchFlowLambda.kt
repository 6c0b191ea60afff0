/*
 * Builds a tile flow from the view model's site id and tile repository and routes failures through
 * a TileFlowHandler. Each emission is handed to a TaggedCollector created with 5, the view model
 * and flag.
 */
package app.home2

import app.content6.TaggedCollector
import repository.TileFlowBody
import repository.TileFlowHandler
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class SearchFlowLambda(val viewModel: HomeViewModel, val flag: Boolean) {
    suspend operator fun invoke() {
        val tileRepository = this.viewModel.tileRepository
        val siteId = this.viewModel.siteId
        val body = TileFlowBody(siteId, tileRepository, null)
        val sourceFlow = flow(body)
        val handler = TileFlowHandler(tileRepository, null, 2)
        val flow = sourceFlow.catch(handler)
        flow.collect(TaggedCollector(5, this.viewModel, flag))
    }

}
