package sitecontent

import androidx.recyclerview.widget.LinearLayoutManager
import app.sitecontent.LoadMoreListener
import app.util2.EndlessScrollListener
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.content.SiteDashboardContentFragment

/**
 * Endless scroll of the site content filter drawer: near the end of the list the next page of the
 * [filterType] options ("Author" or page categories) is requested the way [LoadMoreListener] does.
 */
class FilterScrollListener(
    fragment: SiteDashboardContentFragment,
    filterType: String,
    layoutManager: LinearLayoutManager,
) : EndlessScrollListener(layoutManager) {

    private val pageLoader = LoadMoreListener(fragment, filterType, layoutManager)

    override fun onLoadMore() {
        pageLoader.loadMore()
    }

    override fun onPrepareLoad() {}
}
