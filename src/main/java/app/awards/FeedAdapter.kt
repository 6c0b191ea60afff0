/*
 * Shows feed posts in a RecyclerView, plus a progress row, and decides what happens when a link in
 * a post is tapped. Each post row is bound through FeedPostViewHolder, and the adapter itself is
 * passed in as that holder's listeners. A row whose postType is "loadmore" becomes the progress
 * row. A tap goes through clickedLink, which routes video external links to a player or browser.
 * Any other tap goes to handleLinkClick, which tries mentions, then topics, then a script in
 * jsWebView whose answer arrives in TypedValueCallback. context is only captured in
 * onCreateViewHolder, so every navigation path needs at least one created row.
 */
package app.awards

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.r_2
import androidx.recyclerview.widget.RecyclerView
import app.common.CommonUtils
import base.AppContext
import app.databinding3.FeedCardBinding
import app.feed.click.FeedPostViewHolder
import app.imageload.TypedValueCallback
import app.collections.ListUtils
import app.net.AppPreferences
import app.common.ProgressViewHolder
import database.AppRepository
import app.mention.NavigationEvent as SharedPostEvent
import strings.StringUtils
import util.AppUtils
import app.util2.EventNorneToHelper
import app.util2.FeedType2
import activity.model.ActivityItem2
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.zeus.model.feed.FeedPost as FeedItem
import com.oblalin.aurora.zeus.model.feed.FeedMention
import com.oblalin.aurora.zeus.model.feed.FeedTopic
import com.oblalin.aurora.zeus.model.feed.campaign.Metadata
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.DetailActivity_All
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.SiteDetailBase_Activity
import com.oblalin.aurora.zeus.navigation_drawer.Feed.FeedPostOptionAction
import com.oblalin.aurora.zeus.navigation_drawer.FeedListener
import com.oblalin.aurora.commons.views.customtextview.LinksClickInterface
import com.oblalin.aurora.zeus.utils.spans.SharedPostSpan.SharedSpanClickInterface
import com.oblalin.aurora.commons.views.ObservableWebView

/**
 * feedType is passed unchanged to every post bind, and jsWebView runs the script that converts
 * unmatched links.
 */
class FeedAdapter(val feedType: Int, val jsWebView:ObservableWebView)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>(), LinksClickInterface,
    SharedSpanClickInterface, FeedPostOptionAction, FeedListener {

    /**
     * Positions from the RecyclerView and from the click callbacks index straight into this list,
     * and callers fill it directly. Nothing in this class notifies the adapter after the list
     * changes.
     */
    val items = ArrayList<FeedItem>()
    /**
     * This stays null until the first view holder is created; the navigation calls below check it
     * or pass it on as it is.
     */
    var context: Context? = null
    /**
     * This is only read when the progress row is bound, so a change shows up only after that row
     * is rebound.
     */
    var isProgressVisible=false

    /**
     * Built once and shared by every bound post; it carries this adapter, 4 and the localized "see
     * more" text.
     */
    val seeMoreText = EventNorneToHelper(this, 4, AppContext.instance.resources.
    getString(R.string.common_see_more))

    /**
     * The video branch applies only when the post has an external link of type "video" (in any
     * case) and the tapped link equals that link's URL, ignoring case.
     */
    override fun clickedLink(link: String?, position: Int) {
        if (items[position].externalLink != null &&
            items[position].externalLink.type.equals(
                "video",
                ignoreCase = true
            ) &&
            link.equals(items[position].externalLink.url, ignoreCase = true)
        ) {
            // The order of checks matters: a Stream URL opens in that app first, and only then
            // does a "Panopto" provider open in the browser.
            if (AppUtils.isMicrosoftStreamUrl(items[position].externalLink.url)) {
                AppUtils.openInMicrosoftStream(context, items[position].externalLink.url)
            } else if (AppUtils.isValidString(items[position].externalLink.providerName) &&
                items[position].externalLink.providerName.equals("Panopto", ignoreCase = true)
            ) {
                AppUtils.openUrlInBrowser(context, items[position].externalLink.url)
            } else if (link.equals(items[position].externalLink.url, ignoreCase = true)) {
                // This hands the whole external link object to the video opener with the HOME feed
                // type.
                AppUtils.openLinkVideo(items[position].externalLink, context, FeedType2.HOME)
            } else {
                handleLinkClick(link, position)
            }
        } else {
            // Every tap that is not on the post's own video link goes through the generic routing.
            handleLinkClick(link, position)
        }
    }

    override fun deleteFeed(position: Int) {

    }

    override fun reportPost(id: String?,position:Int) {
        TODO("Not yet implemented")
    }

    override fun redirecToReply(postId: FeedItem, isReply: Boolean) {

    }

    override fun favoriteUnFavoriteFeed(position: Int) {

    }

    override fun feedItemFavoriteClick(position: Int, postId: String, favoriteUnFavorite: Boolean) {

    }

    override fun feedItemLikeClick(
        position: Int,
        postId: String,
        likeUnlike: String,
        isRefeedPost: Boolean
    ) {

    }

    override fun deleteFeedItem(position: Int, commentId: String) {

    }

    override fun shareCampaignClicked(metadata: Metadata, position: Int) {

    }

    override fun shareCampaignClicked(activityItem: ActivityItem2, position: Int) {

    }

    override fun retryFailedComment(position: Int, postId: String) {

    }

    override fun retryFailedComment(listOfAttachments: MutableList<com.oblalin.aurora.zeus.model.feed.AttachedFile>?, position: Int, postId: String?) {

    }

    override fun externalLinkApi(position: Int, externalId: String, url: String) {

    }

    override fun hideKeyBoard() {

    }

    /**
     * Resolution order: a mention of the post at this position, then a topic of that post, then
     * the web view script. A position outside items skips the first two steps.
     */
    override fun handleLinkClick(link: String?, position: Int) {
        // An empty link or the "dummyUrl" placeholder is ignored; every other link
        // goes on.
        if (StringUtils.isEmpty(link) || link.equals("dummyUrl", ignoreCase = true)) {
            return
        }

        var mentionedItem: FeedMention? = null
        // A mention matches when the link contains its id, ignoring case, and the first match
        // wins. For example, a link ending in "/people/abc12" matches a mention with id "abc12".
        if (link != null && position >= 0 && items.size > position) {
            val feedMentions = items[position].listOfMentions
            if (ListUtils.isNotEmpty(feedMentions)) {
                for (item in feedMentions!!) {
                    if (link.contains(item.id, ignoreCase = true)) {
                        mentionedItem = item
                        break
                    }
                }
            }
        }

        // With no mention, this branch always returns, either through a topic search or through
        // the script.
        if (mentionedItem == null) {
            var topic: FeedTopic? = null
            if (link != null && position >= 0 && items.size > position) {
                val topics = items[position].listOfTopics
                if (ListUtils.isNotEmpty(topics)) {
                    for (current in topics!!) {
                        // Unlike mentions, a topic needs its URL to equal the link exactly, case
                        // included.
                        if (current.url != null && current.url == link) {
                            topic = current
                            break
                        }
                    }
                }
            }

            if (topic != null) {
                AppUtils.openSearch(context, topic.name)
            } else {
                if (link != null) {
                    val baseUrl = AppPreferences.getBaseUrl()
                    var replaceBaseUrl = CommonUtils.regexReplace("(^https?://)", baseUrl, "")
                    replaceBaseUrl = CommonUtils.regexReplace("/$", replaceBaseUrl, "")
                    // The page script turns the link into JSON relative to the host without scheme
                    val escapedLink = link.replace("\\", "\\\\").replace("'", "\\'")
                    // escapedLink doubled backslashes before escaping quotes, so those added
                    // escapes are not doubled again. A link such as it's becomes 'it\'s' inside
                    // the call, and the second argument is a single space.
                    var url =  "window.simpplrConvertHrefToJson('"+ escapedLink+ "', ' '"+ ", "+ "'"+ replaceBaseUrl+"'"+ ");"
                    // The converted result comes back later, through the callback built with this
                    // adapter and 12, not as a return value here.
                    jsWebView?.evaluateJavascript(
                        url,TypedValueCallback(this, 12)
                    )
                }
            }
            return
        }

        // Only "People" and "Site" mentions navigate; a mention of any other type does nothing.
        val type = mentionedItem.type
        if (type == "People") {
            // A mention of the signed-in person, matched by the stored people id ignoring case,
            // opens the self profile screen with no peopleId extra.
            if (mentionedItem.id != null && mentionedItem.id.equals(AppPreferences.getPeopleIdValue(), ignoreCase = true)) {
                if (context != null) {
                    context?.startActivity(
                        Intent(context, DetailActivity_All::class.java).putExtra(
                            "comingFrom",
                            "contentFeed"
                        ).putExtra(
                            "contentType",
                            "SelfProfile"
                        )
                    )
                }
            } else if (mentionedItem.id != null) {
                if (context != null) {
                    // Any other person opens the profile screen with their id as peopleId.
                    context?.startActivity(Intent(context, DetailActivity_All::class.java).putExtra("peopleId", mentionedItem.id).putExtra("comingFrom", "contentFeed").putExtra("contentType", "OtherProfile"))
                }
            } else {
                // A People mention without an id falls back to opening the raw link.
                AppUtils.openLink(context, link, false)
            }
        } else if (type == "Site") {
            if (context != null) {
                // "siteId" is put twice, and the later putExtra with the mention id replaces the
                // empty one.
                context?.startActivity(
                    Intent(context, SiteDetailBase_Activity::class.java).putExtra(
                        "contentType",
                        "SiteRequest"
                    ).putExtra("siteId", "").putExtra("comingFromLink", true)
                        .putExtra("title", mentionedItem.name).putExtra(
                            "site_source",
                            "home_feed"
                        ).putExtra("siteId", mentionedItem.id).putExtra(
                        "landTo", "0"
                    )
                )
            }
        }
    }

    override fun onSharedPostClick(YpProperties: SharedPostEvent?) {

    }

    override fun getItemViewType(position: Int): Int {
        // Only the "loadmore" postType gives the progress row; every other value gives a post
        // card.
        return if (items[position].postType == "loadmore") TYPE_PROGRESS else TYPE_POST
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every navigation method depends on this assignment for its context.
        context = parent.context
        return if (viewType == TYPE_POST) {
            val binding = FeedCardBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            FeedPostViewHolder(binding)
        } else {
            val binding1  = r_2.c(
                parent, R.layout.item_progress_bar, parent, false
            )
            ProgressViewHolder(binding1)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FeedPostViewHolder) {
            val item = items[position]
            // The adapter serves as three different listeners for the card, and the feed type is
            // always HOME.
            holder.bind(
                position,
                item,
                seeMoreText, AppRepository.getPicasso(),
                this,
                this,
                this, FeedType2.HOME, feedType, true
            )
        } else {
            // The spinner shows only while both conditions hold. Otherwise it is set to GONE, so a
            // recycled progress row never keeps an old spinner.
            if(isProgressVisible && AppUtils.isNetworkAvailable()) {
                val progressBar = (holder as ProgressViewHolder).progressBar
                progressBar.visibility = View.VISIBLE
                progressBar.isIndeterminate = true
            }else{
                val progressBar = (holder as ProgressViewHolder).progressBar
                progressBar.visibility = View.GONE
            }
        }
    }

    /**
     * These view types come from getItemViewType and decide which holder onCreateViewHolder
     * builds.
     */
    companion object {
        private const val TYPE_POST = 0
        private const val TYPE_PROGRESS = 1
    }

    // This list shows recognition posts only and has no write-post row to tap.
    override fun writePostClick(feedType: app.util2.FeedType2, holder: com.oblalin.aurora.zeus.navigation_drawer.Feed.WritePostViewHolder) {
    }
}
