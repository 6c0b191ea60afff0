package home

import com.oblalin.aurora.zeus.home.fragment.HomeNewFragment
import app.album.viewmodel.RepositoryViewModelFactory
import app.site.dashboard.SiteMembershipButtonHelper
import app.carousel2.CarouselViewModel
import app.core.session.ViewModelUtils

/**
 * `HomeLazyProvider` creates, each time it is invoked, a ViewModel instance
 * (`SiteMembershipButtonHelper` or `CarouselViewModel`) for use within a `HomeNewFragment`
 * context. The integer `flag` selects which one is created and which factory is used.
 *
 * @param owner The `HomeNewFragment` instance that provides the context and access to the ViewModelFactory.
 * @param flag An integer flag used to determine which type of ViewModel to create.
 */
class HomeLazyProvider(val owner: HomeNewFragment, val flag: Int) : () -> Any {

    override fun invoke(): Any {
        // Flag 0 builds the site membership helper with its own repository factory; every other
        // flag builds the carousel model with the fragment's factory.
        return if (flag == 0) {
            // A new lookup runs on each call, so keep a reference to the result when the same
            // instance is needed again.
            ViewModelUtils.getFragmentViewModel(owner,
                RepositoryViewModelFactory("siteMembershipRepository", 2), SiteMembershipButtonHelper::class)
        } else {
            ViewModelUtils.getFragmentViewModel(
                owner, owner.viewModelFactory, CarouselViewModel::class)
        }
    }
}
