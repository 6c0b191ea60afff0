/*
 * Forwards a "show all" tap to the site adapter's navigation handler, passing its listType and
 * listingName.
 */
package app.sitelist

import android.view.View
import com.oblalin.aurora.sfcore.teltavan.handlers.OnClickListenerSite

internal class ShowAllClickListener(
    private val owner: SiteListAdapter,
    private val view_all_clicked: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (view_all_clicked) {
            // Both values of view_all_clicked make the same call. navigationOnClick must be an
            // OnClickListenerSite, or the cast throws.
            0 -> (owner.navigationOnClick as OnClickListenerSite).showAllClick(
                owner.listType,
                owner.listingName
            )
            else -> (owner.navigationOnClick as OnClickListenerSite).showAllClick(
                owner.listType,
                owner.listingName
            )
        }
    }
}
