package errorhandlers

import app.feed.model2.SelectionState
import app.handlers.SignOutNotifier
import app.ui.shimmer.ErrorViewModel

/**
 * Error callback of a favourite request; [kind] selects the screen:
 * 7 is the favourite people list ([viewModel] is its FavouritePeopleViewModel): the state published
 * before the request is taken back on the shared favourite bus (the person keeps the state
 * [isFavourite] replaced) and the failure is reported through the view model's error state.
 */
class FavouriteErrorHandler(
    private val kind: Int,
    private val viewModel: ErrorViewModel,
    private val id: String,
    private val isFavourite: Boolean
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        when (kind) {
            7 -> {
                val previous = SelectionState()
                previous.id = id
                previous.selected = !isFavourite
                SignOutNotifier.getInstance().subject.onNext(previous)
                val vm = viewModel as favouritepeople.FavouritePeopleViewModel
                vm.showErrorState(error, vm.people.size, true)
            }
            else -> viewModel.showErrorState(error)
        }
    }
}
