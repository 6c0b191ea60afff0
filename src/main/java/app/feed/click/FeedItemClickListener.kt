/*
 * Routes a click on a feed item to the holder's people handler or to a recognition screen, based
 * on the code fixed at construction.
 */
package app.feed.click

import android.content.Intent
import android.view.View
import com.oblalin.aurora.zeus.model.feed.FeedPost as FeedItem
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.FeedBaseActivity

class FeedItemClickListener(
    val owner: FeedPostViewHolder, val item: FeedItem, val code: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // code tells which view was clicked; any other value opens the recognition post
        when (code) {
            // Codes 0 and 1 both pass the bound item to the same handler.
            0 -> {
                owner.onRecognitionPeopleClick(item)
            }
            1 -> {
               owner.onRecognitionPeopleClick(item)

            }
            else -> {
                    // Uses the holder's context; the item id fills feedId and comingFrom, siteId
                    // fills both site extras, and both flags are false.
                    owner.context.startActivity(Intent(owner.context, FeedBaseActivity::class.java)
                        .putExtra("contentType", "recognition")
                        .putExtra("feedId", item.id)
                        .putExtra("comingFrom", item.id)
                        .putExtra("showKeyboard", false)
                        .putExtra("site_id", item.siteId)
                        .putExtra("originalSiteId", item.siteId).putExtra("comingFromNotification",false))
            }
        }
    }

}
