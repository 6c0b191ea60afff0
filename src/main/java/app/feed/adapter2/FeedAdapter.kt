/*
 * Shows a list of feed posts in a RecyclerView. Normal posts use a recognition view holder, and
 * rows whose postType is "loadmore" use a progress row. Link taps from post text go through
 * clickedLink and then handleLinkClick, which match the URL first against the post's mentions,
 * then against its topics, and otherwise pass it to a JavaScript function in the supplied web
 * view. The context is only captured in onCreateViewHolder, so activity launches guarded by
 * context?.let are skipped until the first holder exists. The remaining listener overrides have
 * empty bodies.
 */
package app.feed.adapter2

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import androidx.recyclerview.widget.RecyclerView
import app.activity.model.ActivityItem2
import base.AppContext
import app.collections.ListUtils
import app.core.state.AppPreferences
import app.databinding2.FeedItemBinding
import app.feed2.FeedRecognitionViewHolder
import app.holder.ProgressViewHolder
import database.AppRepository
import app.mention.NavigationEvent
import strings.StringUtils
import app.util.AppUtils
import app.util.ExpandableTextHelper
import app.util.NavigationTab
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.model.recognition_hub.ActivityItem
import com.oblalin.aurora.commons.views.ObservableWebView
import com.oblalin.aurora.sfcore.model.feed.FeedPost
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SiteDetailBase_Activity
import com.oblalin.aurora.sfcore.navigation_drawer.feed.`FeedAdapter$FeedListener` as FeedListener
import com.oblalin.aurora.sfcore.navigation_drawer.feed.FeedPostOptionAction
import com.oblalin.aurora.sfcore.model.feed.AttachedFile
import com.oblalin.aurora.sfcore.utils.`ExpandCollapseTextView$LinksClickInterface` as LinksClickInterface
import com.oblalin.aurora.sfcore.utils.spans.SharedPostSpan.SharedSpanClickInterface
import org.json.JSONObject

class FeedAdapter(val feedType: Int, val wbPlaceHolderWebViewForJavaScript: ObservableWebView) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), LinksClickInterface, SharedSpanClickInterface,
    FeedPostOptionAction, FeedListener {

    /**
     * Backing list read directly by getItemCount, getItemViewType and the link handlers, so anyone
     * changing it must notify the adapter.
     */
    val items = ArrayList<FeedPost>()
    /**
     * Checked only when binding non-recognition rows; the spinner shows only if this is true and
     * the network is also available.
     */
    var showLoader: Boolean = false
    /**
     * Taken from the parent view in onCreateViewHolder and stays null until then.
     */
    var context: Context? = null
    /**
     * One helper shared by every bound recognition row, built with this adapter as its link
     * listener.
     */
    val seeMoreLink =
        ExpandableTextHelper(this, 4, AppContext.instance.resources.getString(R.string.common_see_more))


    override fun externalLinkApi(position: Int, url: String?, id: String?) {
    }

    /**
     * Only a click on the post's own external link of type "video" takes the video branches:
     * Microsoft Stream URLs open in the stream player, provider "Panopto" opens the URL directly,
     * and other providers go to openVideoLink. Any other click falls to handleLinkClick. Position
     * must be a valid index into items, because it is read here without a bounds check.
     */
    override fun clickedLink(clickedUrl: String?, position: Int) {
        if (items[position].externalLink != null && items[position].externalLink!!.type == "video"
            && clickedUrl == items[position].externalLink!!.url
        ) {
            if (AppUtils.isMicrosoftStreamUrl(items[position].externalLink!!.url)) {
                AppUtils.openStreamVideo(context, items[position].externalLink!!.url)
            } else if (AppUtils.isValidText(items[position].externalLink!!.providerName)
                && items[position].externalLink!!.providerName.equals("Panopto")
            ) {
                AppUtils.openUrlIfPresent(context, items[position].externalLink!!.url)
            } else if (clickedUrl == items[position].externalLink!!.url) {
                AppUtils.openVideoLink(items[position].externalLink!!, context, NavigationTab.HOME)
            } else {
                handleLinkClick(clickedUrl, position)
            }
        } else {
            handleLinkClick(clickedUrl, position)
        }
    }


    override fun handleLinkClick(clickedUrl: String?, position: Int) {
        // The literal "dummyUrl" is ignored entirely.
        if (StringUtils.isNotNullOrEmpty(clickedUrl) && clickedUrl == "dummyUrl") {
            return
        }

        // Finds the first mention whose url equals the clicked URL. Gives null for a null URL, an
        // out-of-range position or no mentions; for example, position 5 with 3 items gives null
        // here and also for the topic lookup, so the URL goes to the JavaScript path.
        val feedMention = if (clickedUrl != null && position >= 0 && items.size > position
            && ListUtils.isNotNullOrEmpty(items[position].listOfMentions)
        ) {
            items[position].listOfMentions.firstOrNull {
                it.url != null && it.url == clickedUrl
            }
        } else {
            null
        }
        if (feedMention == null) {
            val feedTopic = if (clickedUrl != null && position >= 0 && items.size > position
                && ListUtils.isNotNullOrEmpty(items[position].listOfTopics)
            ) {
                items[position].listOfTopics.firstOrNull {
                    it.url != null && it.url == clickedUrl
                }
            } else {
                null
            }
            // A matching topic is opened by its name.
            if (feedTopic != null) {
                AppPreferences.getInstance()
                util.AppUtils.openTopic(context, feedTopic.name)
            } else {
                if (clickedUrl != null) {
                    val baseUrl = AppPreferences.getBaseUrl().orEmpty()
                    val img: String =
                        baseUrl.replace("(^https?://)".toRegex(), "").replace("/$".toRegex(), "")
                    // JSONObject.quote wraps both values as quoted, escaped JavaScript string
                    // literals. The callback ignores the script's result.
                    val link =
                        "window.simpplrConvertHrefToJson(${JSONObject.quote(clickedUrl)}, ' ', ${JSONObject.quote(img)});"
                    wbPlaceHolderWebViewForJavaScript.evaluateJavascript(link, object : ValueCallback<String> {
                        override fun onReceiveValue(value: String?) {}
                    })
                }
            }
        } else {
            // For People mentions, the user's own id opens the self profile, another id opens that
            // person's profile with peopleId, and a missing id opens the clicked URL externally.
            // Mention types other than People and Site do nothing.
            if (feedMention.type == "People") {
                when {
                    feedMention.id != null && feedMention.id == AppPreferences.getSfUserId() -> {
                        context?.let {
                            it.startActivity(
                                Intent(it, DetailActivity_All::class.java)
                                    .putExtra("comingFrom", "contentFeed")
                                    .putExtra("contentType", "SelfProfile")
                            )
                        }
                    }
                    feedMention.id != null -> {
                        context?.let {
                            it.startActivity(
                                Intent(it, DetailActivity_All::class.java)
                                    .putExtra("peopleId", feedMention.id)
                                    .putExtra("comingFrom", "contentFeed")
                                    .putExtra("contentType", "OtherProfile")
                            )
                        }
                    }
                    else -> {
                        AppUtils.openExternalLink(context, clickedUrl, false)
                    }
                }
            } else if (feedMention.type == "Site") {
                // The mention id is sent as chatterGroupId, while the siteId extra is sent empty.
                val siteId = feedMention.id
                val siteName = feedMention.name
                context?.let {
                    it.startActivity(
                        Intent(it, SiteDetailBase_Activity::class.java)
                            .putExtra("contentType", "SiteRequest")
                            .putExtra("siteId", "")
                            .putExtra("comingFromLink", true)
                            .putExtra("title", siteName)
                            .putExtra("site_source", "home_feed")
                            .putExtra("chatterGroupId", siteId)
                            .putExtra("landTo", "0")
                    )
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A recognition holder gets this adapter in three listener roles. Any other holder is cast
        // to ProgressViewHolder, which matches onCreateViewHolder's non-zero branch.
        if (holder is FeedRecognitionViewHolder) {
            holder.bindFeedItem(
                position, items[position], seeMoreLink, AppRepository.getPicasso(), this, this,
                this, NavigationTab.HOME, feedType, true,
            )
        } else if (showLoader && AppUtils.isNetworkAvailable()) {
            (holder as ProgressViewHolder).progressBar.visibility = View.VISIBLE
            holder.progressBar.isIndeterminate = true
        } else {
            (holder as ProgressViewHolder).progressBar.visibility = View.GONE
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Stores the context the link handlers need to start activities.
        context = parent.context
        // View type 0 gives a recognition holder and any other type a progress row, matching
        // getItemViewType.
        return if (viewType == 0) {
            FeedRecognitionViewHolder(
                FeedItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        } else {
            ProgressViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.sf_item_progress_bar, parent, false)

            )
        }
    }


    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // Only a postType of exactly "loadmore" maps to the progress row type 1.
        return if (items[position].postType == "loadmore") {
            1
        } else {
            0
        }
    }

    /**
     * This callback and those below it take no action in this adapter.
     */
    override fun redirecToReply(post: FeedPost?, isCommentClick: Boolean) {
    }

    override fun redirecToReply(activityItem: ActivityItem?, isCommentClick: Boolean) {
    }

    override fun shareCampaignClicked(activityItem: ActivityItem2?, position: Int) {
    }

    override fun onSharedPostClick(navigationEvent: NavigationEvent?) {
    }

    override fun deleteFeed(position: Int) {
    }

    override fun reportPost(id: String?, position: Int) {
    }

    override fun reportPost(position: Int) {
    }

    override fun hideKeyBoard() {
    }

    override fun retryFailedComment(list: MutableList<AttachedFile>?, position: Int, errorText: String?) {
    }

    override fun retryFailedComment(position: Int, errorText: String?) {
    }

    override fun favoriteUnFavoriteFeed(position: Int) {
    }

    override fun deleteFeedItem(position: Int, feedItemId: String?) {
    }

    override fun feedItemLikeClick(
        position: Int,
        feedItemId: String?,
        adapterPosition: String?,
        isCommentOptionClicked: Boolean
    ) {
    }

    override fun feedItemFavoriteClick(
        position: Int,
        feedItemId: String?,
        isCommentOptionClicked: Boolean
    ) {

    }
}
