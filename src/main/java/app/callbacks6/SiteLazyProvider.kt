/*
 * Zero-argument provider that fetches a view model for a SiteFragment through ViewModelUtils. Case
 * 0 builds a SiteMembershipButtonHelper, and any other index builds a TilesViewModel.
 */
package app.callbacks6

import app.album.viewmodel.RepositoryViewModelFactory
import app.content.feed.TilesViewModel
import app.core.session.ViewModelUtils
import app.site.dashboard.SiteMembershipButtonHelper
import com.oblalin.aurora.zeus.show_all.fragment.SiteFragment
import kotlin.jvm.internal.Lambda

class SiteLazyProvider(val fragment: SiteFragment, val caseIndex: Int) :
    Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {
        when (caseIndex) {

            0 -> {
                // A new RepositoryViewModelFactory is constructed on every invoke.
                return ViewModelUtils.getFragmentViewModel(fragment, RepositoryViewModelFactory("siteMembershipRepository", 2), SiteMembershipButtonHelper::class)
            }

            else -> {
                // Reads fragment.viewModelFactory at call time, so that field must be set before
                // this runs.
                return ViewModelUtils.getFragmentViewModel(fragment, fragment.viewModelFactory, TilesViewModel::class)
            }
        }
    }
}
