/*
 * Dispatches events for a FavouriteContentFragment by the integer kind it is built with. Kinds 0,
 * 1, 3 and 4 carry a TitledToggle favourite change. Kind 2 carries a RouteTarget that marks
 * content as read. Any other kind carries a Throwable that is shown in the error view. The value
 * is cast without a check, so a wrong kind and value pairing fails with a ClassCastException.
 */
package favourite2

import app.models.RouteTarget
import app.models.TitledToggle

import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.favourites.content.view.FavouriteContentFragment

class FavouriteEventHandler(@JvmField val fragment: FavouriteContentFragment, @JvmField val kind: Int) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        fragment.run {
            when (kind) {
                0, 1, 3, 4 -> {
                    handleFavouriteEvent(value as TitledToggle)
                }
                2 -> {
                    val readUnreadEvent = value as RouteTarget
                    // The binding is touched only while the fragment is attached.
                    if (isAdded) {
                        val listViewModel = binding.listViewModel
                        if (listViewModel != null) {
                            val itemsChanged = listViewModel.markContentRead(readUnreadEvent.contentId, true)
                            // The list is refreshed only when markContentRead reports that an item
                            // actually changed.
                            if (itemsChanged) listViewModel.notifyDataSetChanged()
                        }
                    }
                }
                else -> {
                    val error = value as Throwable
                    // The current item count is passed along so the error view can take into
                    // account whether items are already shown.
                    val previousSize = viewModel.items.size
                    showErrorView(
                            error, previousSize,
                            binding.headerRow,
                            binding.titleText,
                            binding.subtitleText
                    )
                }
            }
        }
    }

    /**
     * Chooses the content-type label by kind: 0 is album, 1 is blog, 3 is event, and any other
     * kind, including 4, falls back to page.
     */
    fun handleFavouriteEvent(favoriteEvent: TitledToggle) {
        fragment.run {
            when (kind) {
                0 -> applyFavouriteEvent(this, favoriteEvent, resources.getString(R.string.content_list_type_album))
                1 -> applyFavouriteEvent(this, favoriteEvent, resources.getString(R.string.content_list_type_blog))
                3 -> applyFavouriteEvent(this, favoriteEvent, resources.getString(R.string.content_list_type_event))
                else -> applyFavouriteEvent(this, favoriteEvent, resources.getString(R.string.content_list_type_page))
            }
        }
    }
}
