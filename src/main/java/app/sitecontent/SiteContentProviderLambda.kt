/*
 * Lazily supplies one value per instance for the site content fragment: the content filter view
 * model, the site content view model, or the hosting activity. Both view models come from
 * CommonUtils.getFragmentViewModel with a RepositoryViewModelFactory named for its repository.
 */
package app.sitecontent

import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.NavigationDrawerActivity
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.content.SiteDashboardContentFragment
import common.CommonUtils
import app.contentfilter.ContentFilterViewModel
import app.album.viewmodel.RepositoryViewModelFactory

/**
 * Supplies the view models and the hosting activity of [fragment]; [action] selects which one.
 */
class SiteContentProviderLambda(
    val fragment: SiteDashboardContentFragment,
    val action: Int,
) : () -> Any? {

    /**
     * Any action other than 0 or 1 returns the fragment's context as NavigationDrawerActivity,
     * which throws if the fragment is detached or hosted by another activity.
     */
    override fun invoke(): Any? =
        when (action) {
            0 -> CommonUtils.getFragmentViewModel(
                fragment,
                RepositoryViewModelFactory("siteContentFilterRepository", 0),
                ContentFilterViewModel::class,
            ) as ContentFilterViewModel
            1 -> CommonUtils.getFragmentViewModel(
                fragment,
                RepositoryViewModelFactory("siteDashboardContentRepository", 0),
                SiteContentViewModel::class,
            ) as SiteContentViewModel
            else -> fragment.context as NavigationDrawerActivity
        }
}
