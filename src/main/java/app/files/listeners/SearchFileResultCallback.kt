/*
 * Handles a result chosen by the constructor's value. With 0, the argument is taken as a Throwable
 * and reported. With any other value, it is taken as a TitledToggle favorite event, which is
 * tracked and then applied to the fragment's items, its pendingFileIds list and the section
 * adapter.
 */
package app.files.listeners

import app.analytics.AnalyticsTracker
import app.box.BoxItem
import app.models.TitledToggle
import app.util.ErrorReporter
import com.oblalin.aurora.sfcore.favourites.files.view.SearchFileFragment

class SearchFileResultCallback(private val context: SearchFileFragment, private val value: Int): (Any) -> Unit {

    override fun invoke(e: Any) {
        when(value){
            0->{
                // The cast throws ClassCastException if anything other than a Throwable arrives in
                // this mode. The report is skipped when the fragment has no context.
                val error = e as Throwable
                context.context?.let { ErrorReporter.getInstance().report(it, error) }
            }else->{
            val favoriteEvent = e as TitledToggle
            AnalyticsTracker.getInstance().trackFavorite(favoriteEvent.id, favoriteEvent.selected)
            // The analytics event above is sent in every case, but fragment state changes only
            // while the fragment is added.
            if (context.isAdded) {
                val list = context.pendingFileIds
                // Only a deselect of an expanded toggle takes the else branch. Every other
                // combination updates the matching item's favorite flag.
                if (!favoriteEvent.expanded || favoriteEvent.selected) {
                    var updated = false
                    if (context.viewModel.items.size > 0) {
                        // Items are matched by id and the first match wins, so a later item with
                        // the same id keeps its old flag.
                        val firstOrNull = context.viewModel.items.firstOrNull { (it as BoxItem?)?.id == favoriteEvent.id } as BoxItem?
                        if (firstOrNull != null) {
                            firstOrNull.setIsFavorited(favoriteEvent.selected)
                            updated = true
                        }
                    }
                    // When no item matches, both the pending list and the adapter are left
                    // untouched.
                    if (updated) {
                        if (list.size > 0 && list.contains(favoriteEvent.id)) {
                            list.remove(favoriteEvent.id)
                        }
                        context.binding.sectionItem?.notifyDataSetChanged()
                    }
                } else {
                    // The id is recorded as pending instead of changing any loaded item.
                    list.add(favoriteEvent.id)
                    context.binding.sectionItem?.notifyDataSetChanged()
                }
            }
        }
        }
    }
}
