/*
 * Streams the site's tile pages from the repository into a ResultCollector bound to this view
 * model.
 */
package app.content.feed

import app.flow2.ResultCollector
import kotlinx.coroutines.CoroutineScope

suspend fun SiteViewModel.collectSiteTiles(scope: CoroutineScope, forceRefresh: Boolean){
    repository.getTiles(this.siteId,"16",this.siteName,cursor)
        .collect(ResultCollector(this, scope, forceRefresh, 13))
}
