/*
 * Runnable that re-applies the list view model's visibility as (false, true).
 */
package app.listing4

class ListingRefresher(private val target: SiteListViewModel) : Runnable {
    override fun run() {
        target.updateVisibility(false, true)
    }
}
