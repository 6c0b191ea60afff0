package lambdas

import app.feed.model2.SelectionState
import app.handlers.PdfDocumentSource
import favourites.FavoriteFileViewModel
import io.reactivex.subjects.PublishSubject

/**
 * Error step of a favourite update ([kind] is the caller's id for it): the selection was
 * published before the request, so a failed request publishes the previous state again.
 */
class ViewModelCallback(
    @JvmField val kind: Int,
    @JvmField val viewModel: FavoriteFileViewModel,
    @JvmField val itemId: String,
    @JvmField val isFavourite: Boolean
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        val selectionState = SelectionState()
        selectionState.id = itemId
        selectionState.selected = !isFavourite
        @Suppress("UNCHECKED_CAST")
        (PdfDocumentSource.getInstance().source as PublishSubject<Any?>).onNext(selectionState)
    }
}
