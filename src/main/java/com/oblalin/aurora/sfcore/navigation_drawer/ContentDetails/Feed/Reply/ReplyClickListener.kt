/*
 * Handles clicks from several lists with one `View.OnClickListener`: reply and feed file lists,
 * campaign link cards, reply feed links and a poll. `caseIndex` picks the branch. `target`,
 * `payload` and `holder` are untyped and cast inside that branch, so the creator must supply the
 * types that branch expects, or the click throws `ClassCastException`. Most branches end by
 * starting an activity, either a file detail screen or `LinkVideosViewActivity`, or by handing a
 * URI string to an app utility.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView.ViewHolder as o1_2
import util.AppUtils
import util.AppUtils as AppUtils2
import app.feed.model.FeedItem
import app.api.model3.UrlPreview
import app.campaign2.CampaignAdapter
import app.campaign2.CampaignViewHolder
import app.analytics4.AnalyticsLogger
import app.events.EventBus
import app.feed.model2.FeedVoteEvent
import feedfiles.FilesAdapter
import contentmodel2.ExternalLink
import com.oblalin.aurora.sfcore.model.feed.FeedFile
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All
import com.oblalin.aurora.sfcore.navigation_drawer.feed.LinkVideosViewActivity
import com.oblalin.aurora.zeus.model.feed.FeedPoll
import com.oblalin.aurora.zeus.model.feed.FeedPost
import com.oblalin.aurora.zeus.model.feed.PollAnswer

/**
 * `caseIndex` values: 0 is a reply file, 1 a reply feed link, 2 a campaign feed item, 3 a feed
 * file, 4 an external link, 5 a poll vote. Any other value is treated as a `UrlPreview` on a
 * campaign card.
 */
class ReplyClickListener(
        val caseIndex: Int,
        val target: Any,
        val payload: Any,
        val holder: Any
) : View.OnClickListener {
    override fun onClick(view: View) {
        val clicked = holder as Any
        when (caseIndex) {
            // A null payload makes the click do nothing.
            0 -> {
                val feedFile = payload as FeedFile?
                if (feedFile != null) {
                    val filesAdapter = target as ReplyFilesAdapter
                    // The detail screen opens only while the adapter is `editable`; otherwise the
                    // click is ignored.
                    if (filesAdapter.editable) {
                        val viewHolderBase = clicked as o1_2
                        // The adapter item at the holder's current layout position supplies
                        // `rootDirectory` and the file id. `type` and `context` are read from the
                        // payload instead.
                        val position = viewHolderBase.getLayoutPosition()
                        // Both checks must pass before anything launches: an item whose id is null
                        // or "" does not open the detail screen.
                        if (filesAdapter.items[position].id != null
                                && filesAdapter.items[viewHolderBase.getLayoutPosition()].id!!.isNotEmpty()) {
                            filesAdapter.context.startActivity(
                                Intent(filesAdapter.context, DetailActivity_All::class.java)
                                    .putExtra("contentType", "FileDetail")

                                    .putExtra("context", feedFile.type)

                                    .putExtra(
                                        "rootDirectory",
                                        filesAdapter.items[viewHolderBase.getLayoutPosition()].rootDirectory
                                    )
                                    .putExtra(
                                        "fileid",
                                        filesAdapter.items[viewHolderBase.getLayoutPosition()].id
                                    )
                                    .putExtra("context", feedFile.context)
                                    .putExtra("location", "")
                            )
                        }
                    }
                }
            }
            2 -> {
                val feedItem = payload as FeedItem
                // Video items are routed in order: a YouTube playlist, then embedded html, then a
                // vbrick provider, then the plain URL. For example, a video with html but a
                // non-YouTube url takes the html branch.
                if (feedItem.type.equals("video", ignoreCase = true)) {

                    // A missing or invalid thumbnail is sent as an empty string rather than null.
                    val imageUrl = if (AppUtils.isValidText(feedItem.thumbnailUrl))
                        feedItem.thumbnailUrl
                    else ""
                    // Only a valid url that contains "youtube.com" and is a playlist gets
                    // converted to an embed URL.
                    if (AppUtils.isValidText(feedItem.url) && feedItem.url.contains("youtube.com") && AppUtils.isYoutubePlaylist(feedItem.url)) {
                        val campaignAdapter = target as CampaignAdapter
                        campaignAdapter.context.startActivity(
                            Intent(
                                campaignAdapter.context,
                                LinkVideosViewActivity::class.java
                            ).apply {
                                putExtra("imageUrl", imageUrl)
                                putExtra("url", AppUtils.toEmbedYoutubeUrl(feedItem.url))
                            }
                        )
                    } else if (AppUtils.isValidText(feedItem.html)) {
                        val campaignAdapter = target as CampaignAdapter
                        campaignAdapter.context.startActivity(
                            Intent(
                                campaignAdapter.context,
                                LinkVideosViewActivity::class.java
                            ).apply {
                                putExtra("imageUrl", imageUrl)
                                putExtra("url", AppUtils.extractIframeSrc(feedItem.html))
                            }
                        )
                    } else {
                        // For vbrick videos the dedicated `vBrickVideoUrl` field is used instead
                        // of `url`.
                        if (feedItem.providerName.equals("vbrick", ignoreCase = true)) {
                            val campaignAdapter = target as CampaignAdapter
                            campaignAdapter.context.startActivity(
                                Intent(
                                    campaignAdapter.context,
                                    LinkVideosViewActivity::class.java
                                )
                                    .putExtra("imageUrl", imageUrl)
                                    .putExtra("url", feedItem.vBrickVideoUrl)
                            )
                        } else {
                            val campaignAdapter = target as CampaignAdapter
                            campaignAdapter.context.startActivity(
                                Intent(
                                    campaignAdapter.context,
                                    LinkVideosViewActivity::class.java
                                )
                                    .putExtra("imageUrl", imageUrl)
                                    .putExtra("url", feedItem.url)
                            )
                        }
                    }
                } else {
                    // Non-video items open whatever URI string the view holder stored as the tag
                    // of `linkLayoutParent`.
                    val uri = (clicked as CampaignViewHolder).linkLayoutParent.tag.toString()
                    val campaignAdapter = target as CampaignAdapter
                    AppUtils.openIntentSafely(campaignAdapter.context, uri)
                }
            }
            5 -> {
                val replyFragment = target as com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply.ReplyFragment
                val activity = replyFragment.activity
                // With no network the click does nothing at all, not even the analytics event.
                if (AppUtils2.isNetworkAvailable()) {
                    AnalyticsLogger.getInstance()
                    AnalyticsLogger.logPollTapped()
                    val feedPoll = payload as FeedPoll
                    val position = feedPoll.selectedPollPosition
                    // A position of -1 or below means no answer is selected, and the vote is
                    // skipped.
                    if (position > -1) {
                        // The vote is applied to the in-memory poll first: the poll is marked as
                        // voted, and the chosen answer's count and the total each rise by one.
                        feedPoll.hasVoted = true
                        val selectedAnswer = feedPoll.listOfAnswers[position] as PollAnswer
                        val newCount = selectedAnswer.voteCount + 1
                        selectedAnswer.voteCount = newCount
                        feedPoll.totalVotes = feedPoll.totalVotes + 1
                        for (answer in feedPoll.listOfAnswers) {

                            // Integer division truncates, so percentages can sum below 100. For
                            // example, counts 1 and 2 with a total of 3 give 33 and 66.
                            answer.percentage = answer.voteCount * 100 / feedPoll.totalVotes
                        }
                        // The fragment is rebound from these updated local counts before the vote
                        // is submitted, so the redraw does not depend on the submission's result.
                        replyFragment.bindPostData()
                        // In this branch `holder` is the `FeedPost`, not a view holder.
                        val feedPost = clicked as FeedPost
                        val postId = feedPost.id
                        val answerId = (feedPoll.listOfAnswers[position] as PollAnswer).id
                        replyFragment.pollViewModel.submitPollVote(postId, answerId)
                        // After submitting the post id and answer id, a `FeedVoteEvent` carrying
                        // the post id is posted on the event bus for its subscribers.
                        EventBus.getInstance().post(FeedVoteEvent(feedPost.id))
                    }
                }
            }
            1 -> {
                val feedItem = payload as FeedItem
                // Video links are opened through the adapter's `openExternalLink`. Any other link
                // opens the URI stored as the tag of the holder's `linkUrl` view.
                if (feedItem.type.equals("video", ignoreCase = true)) {
                    val replyFeedAdapter = target as ReplyFeedAdapter
                    replyFeedAdapter.openExternalLink(feedItem)
                } else {
                    val uri = (clicked as ReplyViewHolder).linkUrl.tag.toString()
                    val replyFeedAdapter = target as ReplyFeedAdapter
                    AppUtils.openIntentSafely(replyFeedAdapter.activity, uri)
                }
            }
            // Mirrors case 0 for feed-model files: it requires `optionEnabled` on `FilesAdapter`
            // and casts each item to the feed-model `FeedFile`.
            3 -> {
                val feedFile = payload as com.oblalin.aurora.zeus.model.feed.FeedFile?
                if (feedFile != null) {
                    val filesAdapter = target as FilesAdapter
                    if (filesAdapter.optionEnabled) {
                        val viewHolderBase = clicked as o1_2
                        val position = viewHolderBase.getLayoutPosition()
                        // As in case 0, the detail screen launches only when the positioned item's
                        // id is non-null and non-empty.
                        if ((filesAdapter.items[position] as com.oblalin.aurora.zeus.model.feed.FeedFile).id != null
                                && (filesAdapter.items[viewHolderBase.getLayoutPosition()] as com.oblalin.aurora.zeus.model.feed.FeedFile).id!!.isNotEmpty()) {
                            filesAdapter.context.startActivity(
                                Intent(
                                    filesAdapter.context,
                                    com.oblalin.aurora.zeus.navigation_drawer.A_Home.DetailActivity_All::class.java
                                )
                                    .putExtra("contentType", "FileDetail")

                                    .putExtra("context", feedFile.type)

                                    .putExtra(
                                        "rootDirectory",
                                        (filesAdapter.items[viewHolderBase.getLayoutPosition()] as com.oblalin.aurora.zeus.model.feed.FeedFile).rootDirectory
                                    )
                                    .putExtra(
                                        "fileid",
                                        (filesAdapter.items[viewHolderBase.getLayoutPosition()] as com.oblalin.aurora.zeus.model.feed.FeedFile).id
                                    )
                                    .putExtra("context", feedFile.context)
                                    .putExtra("location", "")
                            )
                        }
                    }
                }
            }
            4 -> {
                val externalLink = payload as ExternalLink
                // Same split as case 1, but for an `ExternalLink` payload. Non-video links read
                // the tag of `linkUrlText` and open it with `AppUtils2.openUri`.
                if (externalLink.type.equals("video", ignoreCase = true)) {
                    val replyFeedAdapter = target as com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply.ReplyFeedAdapter
                    replyFeedAdapter.openExternalLink(externalLink)
                } else {
                    val uri = (clicked as com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply.ReplyViewHolder).linkUrlText.tag.toString()
                    val replyFeedAdapter = target as com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply.ReplyFeedAdapter
                    AppUtils2.openUri(replyFeedAdapter.activity, uri)
                }
            }
            else -> {
                // A null preview, or one with a null type, skips the video routing and goes to the
                // link branch below.
                val urlPreview = payload as UrlPreview?
                if (urlPreview != null && urlPreview.type != null
                        && urlPreview.type.equals("video", ignoreCase = true)) {
                    // As in case 2, an invalid thumbnail becomes an empty string.
                    val imageUrl = if (AppUtils2.isValidString(urlPreview.thumbnail_url))
                        urlPreview.thumbnail_url
                    else ""
                    // `orEmpty` lets `contains` run on a null url; the playlist URL is then passed
                    // through `normalizeYoutubeUrl`.
                    if (AppUtils2.isValidString(urlPreview.url) && urlPreview.url.orEmpty().contains("youtube.com") && AppUtils2.isYoutubePlaylist(urlPreview.url)) {
                        val campaignAdapter = target as CampaignAdapter
                        campaignAdapter.context.startActivity(
                            Intent(
                                campaignAdapter.context,
                                LinkVideosViewActivity::class.java
                            ).apply {
                                putExtra("imageUrl", imageUrl)
                                putExtra("url", AppUtils2.normalizeYoutubeUrl(urlPreview.url))
                            }
                        )
                    } else if (AppUtils2.isValidString(urlPreview.html)) {
                        val campaignAdapter = target as CampaignAdapter
                        campaignAdapter.context.startActivity(
                            Intent(
                                campaignAdapter.context,
                                LinkVideosViewActivity::class.java
                            ).apply {
                                putExtra("imageUrl", imageUrl)
                                putExtra("url", AppUtils2.extractIframeSrc(urlPreview.html))
                            }
                        )
                    } else {
                        if (urlPreview.provider_name.equals("vbrick", ignoreCase = true)) {
                            val campaignAdapter = target as CampaignAdapter
                            // The vbrick branch here passes the preview's raw URL as the "url" extra.
                            campaignAdapter.context.startActivity(
                                Intent(
                                    campaignAdapter.context,
                                    LinkVideosViewActivity::class.java
                                )
                                    .putExtra("imageUrl", imageUrl)
                                    .putExtra("url", urlPreview.url)
                            )
                        } else {
                            val campaignAdapter = target as CampaignAdapter
                            campaignAdapter.context.startActivity(
                                Intent(
                                    campaignAdapter.context,
                                    LinkVideosViewActivity::class.java
                                )
                                    .putExtra("imageUrl", imageUrl)
                                    .putExtra("url", urlPreview.url)
                            )
                        }
                    }
                } else {
                    // This branch casts to `app.campaign.CampaignViewHolder` and reads
                    // `linkLayout`, unlike case 2, which uses `app.campaign2`'s holder and
                    // `linkLayoutParent`.
                    val uri = (clicked as app.campaign.CampaignViewHolder).linkLayout.tag.toString()
                    val campaignAdapter = target as CampaignAdapter
                    AppUtils2.openUri(campaignAdapter.context, uri)
                }
            }
        }
    }
}
