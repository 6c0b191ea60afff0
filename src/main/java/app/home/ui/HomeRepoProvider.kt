/*
 * Returns a view model for the home fragment through getFragmentViewModel when invoked. Index 0
 * yields a SiteMembershipPresenter built from the "siteMembershipRepository" factory, and any
 * other index yields a HomeViewModel from "homeNewRepo". Both use RepositoryViewModelFactory with
 * 0 as its second argument.
 */
package app.home.ui

import app.album.viewmodel.RepositoryViewModelFactory
import app.home2.HomeViewModel
import app.home2.SiteMembershipPresenter
import app.core.session.getFragmentViewModel
import com.oblalin.aurora.sfcore.home.fragment.HomeNewFragment

class HomeRepoProvider(
    val fragment: HomeNewFragment,
    val index: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (index) {
            0 ->
                run {
                    return getFragmentViewModel(fragment, RepositoryViewModelFactory("siteMembershipRepository", 0), SiteMembershipPresenter::class)
                }

            else ->
                run {
                    return getFragmentViewModel(fragment, RepositoryViewModelFactory("homeNewRepo", 0), HomeViewModel::class)
                }
        }
    }
}
