/*
 * Builds one paged content flow, chosen by the view model's contentType, and collects it into a
 * mode-0 ResourceCollector. Every branch reads viewModel.nextPage and siteId when the flow is
 * built, so the token saved from the previous page decides which page is requested. Most branches
 * attach a ContentErrorFlow through catch, each with its own caseId. Types 15 and 16 switch feeds
 * on whether siteId is valid. Any other type yields no flow, so nothing is published.
 */
package app.content.feed

import app.content.flow2.ContentErrorFlow
import app.content.flow2.ContentFetchFlow
import app.content.flow2.fetchUpcomingEvents
import app.content.flow2.onBoardingFeed
import app.content.flow2.popularContentFeed
import app.content.flow2.popularSiteFeed
import com.oblalin.aurora.commons.model.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import strings.StringUtils

internal class TilesFlowLoader(
    private val viewModel: ContentViewModel,
    private val replace: Boolean
) {
    /**
     * Suspends until the chosen flow completes; scope is only handed on to the collector.
     */
    suspend fun load(scope: CoroutineScope) {
        val repository = viewModel.repository
        val flow = when (viewModel.contentType) {
            // For these branches, catch pairs a fetch flow with a ContentErrorFlow whose flowType is
            // tied to that content type.
            4 -> {
                // The ContentFetchFlow object is the builder block, so its fetch runs when the
                // flow is collected, with shouldCache false.
                flow(
                    ContentFetchFlow(
                        shouldCache = false,
                        repository = repository,
                        siteId = viewModel.siteId,
                        pageToken = viewModel.nextPage
                    )
                ).catch(
                    ContentErrorFlow(
                        repository = repository,
                        caseId = 0
                    )
                )
            }

            5 -> {
                // Type 5 uses the repository's own events flow with includeDb false.
                repository.fetchUpcomingEvents(
                    includeDb = false,
                    nextPageToken = viewModel.nextPage,
                    siteId = viewModel.siteId
                ).catch(
                    ContentErrorFlow(
                        repository = repository,
                        caseId = 5
                    )
                )
            }

            // Type 14 has no catch, so an exception from this flow propagates out of load to its
            // caller.
            14 -> repository.createContentFlow(
                nextPageToken = viewModel.nextPage,
                siteId = viewModel.siteId
            )

            15 -> {
                // A valid siteId selects the site popular feed, caught with caseId 4; otherwise
                // the general popular feed runs, caught with caseId 3.
                if (StringUtils.isValid(viewModel.siteId)) {
                    flow<Resource<*>> {
                        popularSiteFeed(
                            emitCached = false,
                            repository = repository,
                            siteId = viewModel.siteId,
                            pageToken = viewModel.nextPage
                        )
                    }.catch<Any?>(
                        ContentErrorFlow(
                            repository = repository,
                            caseId = 4
                        )
                    )
                } else {
                    flow<Resource<*>> {
                        popularContentFeed(
                            emitCached = false,
                            repository = repository,
                            siteId = viewModel.siteId,
                            pageToken = viewModel.nextPage
                        )
                    }.catch<Any?>(
                        ContentErrorFlow(
                            repository = repository,
                            caseId = 3
                        )
                    )
                }
            }

            16 -> {
                // With a valid siteId, the content flow is filtered by the logged-in user and has
                // no catch; otherwise the onboarding feed runs, caught with caseId 2.
                if (StringUtils.isValid(viewModel.siteId)) {
                    repository.createContentFlow(
                        nextPageToken = viewModel.nextPage,
                        siteId = viewModel.siteId,
                        isFilterBasedOnLoggedInUserId = true
                    )
                } else {
                    flow<Resource<*>> {
                        onBoardingFeed(
                            emitCached = false,
                            repository = repository,
                            siteId = viewModel.siteId,
                            pageToken = viewModel.nextPage
                        )
                    }.catch<Any?>(
                        ContentErrorFlow(
                            repository = repository,
                            caseId = 2
                        )
                    )
                }
            }

            else -> null
        }
        // The collector always runs in mode 0, so a successful result from any branch must carry
        // HomeContentListModel data.
        flow?.collect(ResourceCollector(viewModel, scope, replace, 0))
    }
}
