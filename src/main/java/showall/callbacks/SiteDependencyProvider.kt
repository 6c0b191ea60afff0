/*
 * Supplies one of two view models scoped to a SiteFragment. Branch 0 yields a
 * SiteMembershipPresenter and any other branch a TilesViewModel, each built through
 * RepositoryViewModelFactory with its own key.
 */
package showall.callbacks

import app.album.viewmodel.RepositoryViewModelFactory
import app.content2.TilesViewModel
import app.core.session.CoreUtils
import app.home2.SiteMembershipPresenter
import com.oblalin.aurora.sfcore.show_all.fragment.SiteFragment

class SiteDependencyProvider(
    private val fragment: SiteFragment,
    private val branch: Int
) : () -> Any? {

    /**
     * Returns Any?, so the caller must cast the result to the type its branch yields.
     */
    override fun invoke(): Any? {
        return when (branch) {
            0 -> {
                CoreUtils.getFragmentViewModel(
                    fragment,
                    RepositoryViewModelFactory("siteMembershipRepository", 0),
                    SiteMembershipPresenter::class,
                )
            }

            else -> { // 1
                CoreUtils.getFragmentViewModel(
                    fragment,
                    RepositoryViewModelFactory("site_view_model", 0),
                    TilesViewModel::class,
                )
            }
        }
    }
}
