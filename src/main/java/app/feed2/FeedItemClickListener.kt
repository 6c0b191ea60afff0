/*
 * Click handler for a recognition feed row. Depending on the row position captured when the
 * listener was built, it either shows the awarded-to view through the holder or opens the full
 * post screen.
 */
package app.feed2

import android.content.Intent
import android.view.View
import com.oblalin.aurora.sfcore.model.feed.FeedPost
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.FeedBaseActivity

class FeedItemClickListener(val holder: FeedRecognitionViewHolder, val item: FeedPost, val position: Int) : View.OnClickListener
    {
        override fun onClick(v: View?) {
            // position is the value passed to the constructor, not one read at click time; 0 and 1
            // show awarded-to in place, while 2 or higher opens the screen.
            when (position) {
                0, 1 -> {
                    holder.showAwardedTo(item)
                }
                else -> {
                    // Opens FeedBaseActivity as a recognition post with the keyboard hidden. It
                    // passes item.id as both feedId and comingFrom, and item.siteId as both site
                    // ids.
                    holder.context.startActivity(
                        Intent(holder.context, FeedBaseActivity::class.java)
                            .putExtra("contentType", "recognition")
                            .putExtra("feedId",item.id)
                            .putExtra("comingFrom", item.id)
                            .putExtra("showKeyboard", false)
                            .putExtra("site_id",item.siteId)
                            .putExtra("originalSiteId", item.siteId)
                            .putExtra("comingFromNotification", false)
                    )
                }
            }
        }
    }
