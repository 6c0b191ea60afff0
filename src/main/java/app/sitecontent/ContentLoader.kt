/*
 * Picks a search endpoint from the content type, then runs fetchContent inside a cold flow. Any
 * exception it throws becomes an error record through collectError. Every record, success or
 * error, goes to a TaggedCollector built with tag 6, the view model and the refresh flag.
 */
package app.sitecontent

import app.content6.TaggedCollector
import app.core.base.AbstractRecord
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

suspend fun loadContent(
    viewModel: SiteContentViewModel, 
    contentType: String, 
    siteId: String?, 
    const: String,
    processRefresh: Boolean
) {
    val repository = viewModel.siteContentRepository
    // Without a repository nothing is requested and no view-model state changes.
    if (repository != null) {
        // Unmatched content types yield an empty path. Only the page and event-date entries are
        // scoped to siteId.
        val url = when (contentType) {
            "Page type", "Page category" -> "apex/DataServerRO?target=PageDataServer&action=search&siteId=$siteId"
            "Event date" -> "apex/DataServerRO?target=EventDataServer&action=search&siteId=$siteId"
            "Pages", "AllData" -> "apex/DataServerRW?target=AllContentDataServer&action=search"
            "Albums" -> "apex/DataServerRO?target=AlbumDataServer&action=search"
            "Author" -> "apex/DataServerRO?target=peopledataserver&action=search"
            "Events" -> "apex/DataServerRO?target=EventDataServer&action=search"
            else -> ""
        }
        // The flow is cold, so the request starts only when collect runs below.
        flow<AbstractRecord>{
            fetchContent(this, repository, url, const)
        }
            .catch {
                collectError(it)
            }
            .collect(TaggedCollector(6, viewModel, processRefresh))
    }
}
