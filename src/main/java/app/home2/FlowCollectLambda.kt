/*
 * Builds the home-feed flow from the view model's repositories, site id, cache setting and refresh
 * flag. It routes failures through a RepositoryFlowHandler and collects every emission into a
 * type-0 ResponseCollector, which updates the home tiles.
 */
package app.home2

import flowhandler.RepositoryFlowHandler
import kotlin.jvm.internal.Ref
import repository.HomeFeedFlowBody
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class FlowCollectLambda(
    val viewModel: HomeViewModel, val refreshRef: Ref.BooleanRef, val primaryFlag: Boolean, val secondaryFlag: Boolean
) {
    suspend operator fun invoke() {
        val homeRepository = this.viewModel.homeRepository
        val siteId = this.viewModel.siteId
        // The refresh flag is read from the shared reference once per invocation, so later changes
        // to it do not affect this flow.
        val refresh = refreshRef.element
        val localRepository = this.viewModel.localRepository
        val useCache = this.viewModel.useCache
        val body = HomeFeedFlowBody(refresh, homeRepository, localRepository, useCache, siteId, primaryFlag, null)
        val sourceFlow = flow(body)
        val handler = RepositoryFlowHandler(homeRepository, null, 11)
        val flow = sourceFlow.catch(handler)
        flow.collect(ResponseCollector(this.viewModel, primaryFlag, secondaryFlag, 0))
    }

}
