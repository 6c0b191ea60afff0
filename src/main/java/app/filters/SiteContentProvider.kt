/*
 * Lazily supplies objects for the site dashboard content fragment, chosen by actionId. Id 0 gives
 * the filter view model and id 1 gives the content view model, each keyed to a named repository.
 * Any other id gives the fragment's context cast to NavigationDrawerActivity, so callers must cast
 * the Any result themselves.
 */
package app.filters

import com.oblalin.aurora.zeus.navigation_drawer.A_Home.NavigationDrawerActivity
import com.oblalin.aurora.zeus.navigation_drawer.sites.sites_dashBoard.content.SiteDashboardContentFragment
import app.content.SiteContentFilterViewModel
import app.album.viewmodel.RepositoryViewModelFactory
import app.core.session.getFragmentViewModel

class SiteContentProvider(val fragment: SiteDashboardContentFragment, val actionId: Int) : () -> Any {

    override fun invoke(): Any {
        when (actionId) {
            0 -> {
                val repositoryViewModel = RepositoryViewModelFactory("siteContentFilterRepository", 2)
                return getFragmentViewModel(fragment, repositoryViewModel, SiteContentFilterViewModel::class)
            }
            1 -> {
                val repositoryViewModel = RepositoryViewModelFactory("siteDashboardContentRepository", 2)
                return getFragmentViewModel(fragment, repositoryViewModel, SiteContentViewModel::class)
            }
            else -> return fragment.context as NavigationDrawerActivity
        }
    }

}
