/*
 * Handles display and clicks for one reply row in a reply list, finding its views once when the
 * holder is built. Each tap goes through onClick, which reads the FeedPost2 at the holder's
 * current binding position in the adapter's items and branches on the tapped view's id. The
 * options sheet's delete and report buttons call back into deleteReply and reportPost through
 * ReplyOptionAction. Deleting and liking change local state first (the fragment's reply lists,
 * recent-comment counts, like labels and item flags) and then start a network request through the
 * fragment's presenter or like view model.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply

import android.app.Activity
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply.ReplyActionClickListener as ReplyDialogClickListener
import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Space
import android.widget.TextView

import androidx.appcompat.widget.c_2
import androidx.fragment.app.r_2
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder as o1_2
import analytics2.AnalyticsEvent
import analytics.AnalyticsTracker
import app.bottomsheet.AlertsBottomSheet
import app.common.CommonUtils
import base.AppContext
import dialogs.ReportDialogs
import app.dispatch.CallbackTask
import events.EventLogger
import site.FunctionConsumer
import app.imageload.BottomSheetShowListener
import app.imageload.DismissDialogClickListener
import imageload.HtmlImageGetter
import logging.CrashReporter
import app.network8.RequestState
import presenter.DeleteFeedHandler
import presenter.MediaPresenter
import app.repository.FeedRepository
import app.core.state.AppPreferences
import strings.StringUtils
import util.AppUtils
import util.DeleteReplyClickListener
import app.util.ExpandableTextHelper
import util.HtmlUtils
import app.util.ListTagHandler
import util.ReportReplyClickListener
import app.util.UiHelper
import viewmodel.LikeViewModel

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.makeramen.roundedimageview.RoundedImageView
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.model.feed.AuthoredBy
import com.oblalin.aurora.sfcore.NetworkActivity
import com.oblalin.aurora.sfcore.helper.BaseSchedulerProvider
import com.oblalin.aurora.sfcore.model.feed.FeedPost2
import com.oblalin.aurora.sfcore.model.feed.ModerationResult2
import com.oblalin.aurora.sfcore.navigation_drawer.feed.ReplyOptionAction
import com.oblalin.aurora.sfcore.views.PostMentionTopicEditText

import io.reactivex.Observable

import java.util.ArrayList
import java.util.WeakHashMap

import org.json.JSONObject

/**
 * Owned by a ReplyFeedAdapter, which supplies the item list, the host activity and the fragment
 * that every action reaches through. The holder is its own click listener and the target of the
 * options-sheet callbacks.
 */
class ReplyViewHolder(@JvmField val adapter: ReplyFeedAdapter, view: View) : o1_2(view), View.OnClickListener, ReplyOptionAction {
    /**
     * Shows the numeric like total. setLikeState rewrites it and hides it when the total drops to
     * zero.
     */
    val likeCount: TextView = view.findViewById(R.id.likeCount)
    /**
     * Its tag holds the like state as "likedempty" or "likedAdded". setLikeState writes the tag
     * and onClick reads it to choose between like and unlike.
     */
    val likeTextView: TextView = view.findViewById(R.id.likeTextView)
    val postRemovedTextView: TextView = view.findViewById(R.id.postRemovedTextView)
    val commentTextView: TextView = view.findViewById(R.id.commentTextView)
    val textViewUserName: TextView = view.findViewById(R.id.textViewUserName)
    val textViewUserDate: TextView = view.findViewById(R.id.textViewUserDate)
    val imageCount: TextView = view.findViewById(R.id.imageCount)
    val linkUrl: TextView = view.findViewById(R.id.linkUrl)
    val linkTitle: TextView = view.findViewById(R.id.linkTitle)
    /**
     * Opens the options bottom sheet built in onClick.
     */
    val moreButton: ImageView = view.findViewById(R.id.morebutton)
    @JvmField val linkImagePreview: RoundedImageView = view.findViewById(R.id.linkImagePreview)
    val singleImageViewPlay: ImageView = view.findViewById(R.id.singleImageViewPlay)
    val videoPlayButton: ImageView = view.findViewById(R.id.videoplay_button)
    val imageUserProfile: ImageView = view.findViewById(R.id.imageUserProfile)
    @JvmField val singleImageView: ImageView = view.findViewById(R.id.singleImageView)
    val firstImage: ImageView = view.findViewById(R.id.firstImage)
    val secondImage: ImageView = view.findViewById(R.id.secondImage)
    val firstImageOfThree: ImageView = view.findViewById(R.id.firstImageofthree)
    val secondImageOfThree: ImageView = view.findViewById(R.id.secondImageofthree)
    val thirdImage: ImageView = view.findViewById(R.id.thirdImage)
    @JvmField val linkImagePreviewImage: ImageView = view.findViewById(R.id.linkImagePreviewImage)
    val removePostLayout: RelativeLayout = view.findViewById(R.id.removePostLayout)
    val replyLayout: RelativeLayout = view.findViewById(R.id.replyLayout)
    /**
     * Shown for a reply whose posting failed. Tapping it opens the retry dialog.
     */
    val layoutCommentFailed: RelativeLayout = view.findViewById(R.id.layoutCommentFailed)
    @JvmField val placeholderLinkPreview: RelativeLayout = view.findViewById(R.id.placeholderlinkPreview)
    @JvmField val placeholderLinkPreviewVideo: RelativeLayout = view.findViewById(R.id.placeholderlinkPreview_video)
    val linearLayoutTitleUrl: RelativeLayout = view.findViewById(R.id.linearlayouttitleurl)
    @JvmField val completeLinkLayout: LinearLayout = view.findViewById(R.id.completeLinkLayout)
    val twoImagesParentView: LinearLayout = view.findViewById(R.id.twoImagesParentView)
    val linearLayoutBorder: LinearLayout = view.findViewById(R.id.linearLayoutBorder)
    val postingComment: LinearLayout = view.findViewById(R.id.postingComment)
    val likeParentLayoutWithDate: LinearLayout = view.findViewById(R.id.likeParentLayout_withdate)
    val threeImagesParentView: LinearLayout = view.findViewById(R.id.threeImagesParentView)
    @JvmField val singleImageLayout: RelativeLayout = view.findViewById(R.id.singleImageLayout)

    val imagePostView: View = view.findViewById(R.id.imagesParentLayout)
    val linkPreview: View = view.findViewById(R.id.linkPreview)
    val fileParentLayout: View = view.findViewById(R.id.fileParentLayout)
    val filesRecyclerView: RecyclerView = view.findViewById(R.id.filesRecyclerView)
    val removedView: Space = view.findViewById(R.id.removedView)

    /**
     * Only these seven views get this holder as click listener. The layouts looked up here are
     * held as locals and are not kept as fields.
     */
    init {
        val commentCount: TextView = view.findViewById(R.id.commentCount)
        val userLayout: RelativeLayout = view.findViewById(R.id.userLayout)
        val commentsLayout: RelativeLayout = view.findViewById(R.id.commentsLayout)
        val likeParentLayout: LinearLayout = view.findViewById(R.id.likeParentLayout)
        val bottomlines: LinearLayout = view.findViewById(R.id.bottomlines)
        textViewUserName.setOnClickListener(this)
        likeTextView.setOnClickListener(this)
        imageUserProfile.setOnClickListener(this)
        commentCount.setOnClickListener(this)
        layoutCommentFailed.setOnClickListener(this)
        videoPlayButton.setOnClickListener(this)
        moreButton.setOnClickListener(this)
    }

    /**
     * Runs only when the network is up and the reply id is valid text. Otherwise, including when
     * the id is blank, it falls to the network-error branch. The position must index adapter.items
     * and fragment.replyList. The delete request runs on the io scheduler with results on the ui
     * scheduler, and its disposable is registered with the presenter. The local lists change at
     * once, without waiting for the response.
     */
    override fun deleteReply(position: Int) {
        var intenetAvailable= AppUtils.isNetworkAvailable()
        if (intenetAvailable && AppUtils.isValidText((adapter.items[position] as FeedPost2).id)) {
            val fragment: ReplyFragment = adapter.fragment
            val id = (adapter.items[position] as FeedPost2).id
            fragment.trackPostEvent(AnalyticsEvent.postDelete, "reply", id)
            val presenter: MediaPresenter = fragment.mediaPresenter
            val params = WeakHashMap<String, Any>()
            params["request"] = "deleteFeed"
            params["adapterPosition"] = position
            // The pieces build the request body, so an id of abc gives
            // {"commentId":"abc","communityId":null,"action":"deletecomment"}.
            val body = CommonUtils.concat("{\"commentId\":", "\"" + id + "\"",
                ",\"communityId\":null,\"action\":\"deletecomment\"}")
            val repository: FeedRepository = presenter.repository
            val observable = Observable.create(CallbackTask(17, repository, body))
            val schedulerProvider: BaseSchedulerProvider = presenter.schedulerProvider
            val scheduled = observable.subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
            presenter.addToDisposable(scheduled.subscribe(
                FunctionConsumer(24, DeleteFeedHandler(presenter, 0)),
                FunctionConsumer(25, DeleteFeedHandler(presenter, 1))))
            // The recent-comments list can be shorter than the position, so it is trimmed only
            // when that index exists. The total below is decremented in every case.
            if (fragment.feedPost.recentComments.listOfRecentComments.size > position) {
                fragment.feedPost.recentComments.listOfRecentComments.removeAt(position)
            }
            fragment.feedPost.recentComments.total = fragment.feedPost.recentComments.total - 1
            // Published after the total changes, so listeners receive the reduced count.
            fragment.publishFeedUpdate(fragment.feedPost)
            // The reply list is then shortened, the replies toggle is refreshed from the new
            // sizes, and all rows are rebound. Positions after the deleted row shift down by one,
            // so a full rebind is used.
            fragment.replyList.removeAt(position)
            fragment.updateRepliesToggle(fragment.replyList.size, fragment.feedPost.recentComments.total)
            fragment.replyAdapter.notifyDataSetChanged()
            // When no recent comment is left locally but the server total says more exist, the
            // progress row is shown and another page is requested with the saved cursor.
            if (fragment.feedPost.recentComments.listOfRecentComments.size == 0 && fragment.feedPost.recentComments.total > 0) {
                fragment.previousRepliesProgress.setVisibility(View.VISIBLE)
                fragment.previousRepliesVisible = true
                // The page size is 25 when a highlight is still pending and there are no more
                // pages. It is 10 when at least three replies remain, and 3 otherwise. For
                // example, with five replies left and no pending highlight, the size is 10.
                val quantity = if (fragment.hasHighlight && !fragment.hasMorePages && !fragment.highlightApplied) {
                    25
                } else if (fragment.replyList != null && fragment.replyList.size >= 3) {
                    10
                } else {
                    3
                }
                fragment.replyLoader.loadPostPage(quantity, fragment.nextCursor, fragment.feedPost.id)
            }
        } else {
            // The network error is shown only when the host activity is a NetworkActivity. Other
            // hosts get no feedback.
            val activity: Activity = adapter.activity
            if (activity is NetworkActivity) {
                CommonUtils.showNetworkError("ERROR_INTERNETCONNECTION", activity as NetworkActivity)
            }
        }
    }


    override fun onClick(view: View) {
        // bindingAdapterPosition is NO_POSITION while the row is being removed or rebound.
        // Returning early keeps items from being indexed with -1.
        val position: Int = bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        val id: Int = view.id
        if (id == R.id.videoplay_button) {
            adapter.openExternalLink((adapter.items[position] as FeedPost2).externalLink)
        } else if (id == R.id.textViewUserName) {
            ReplyFeedAdapter.openAuthorProfile(adapter, position)
        } else if (id == R.id.layoutCommentFailed) {
            // Reuses a call/email dialog layout as a retry prompt. It hides the copy button and
            // the separator, relabels the two buttons as try again and cancel, and gives both
            // listeners the dialog so they can close it.
            val activity: Activity = adapter.activity
            val dialog = Dialog(activity)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            val dialogView = activity.layoutInflater.inflate(R.layout.sf_custom_people_call_email_dialog, null)
            dialogView.findViewById<TextView>(R.id.usersmobile)
                .setText(activity.resources.getString(R.string.feed_composed_reply_failed))
            val copyToClip = dialogView.findViewById<TextView>(R.id.copytoclip)
            dialogView.findViewById<View>(R.id.speratorline).visibility = View.GONE
            copyToClip.visibility = View.GONE
            val tryAgainButton = dialogView.findViewById<TextView>(R.id.call_email)
            tryAgainButton.text = ""
            val cancelButton = dialogView.findViewById<TextView>(R.id.cancel_btn)
            cancelButton.text = ""
            tryAgainButton.setTextColor(activity.getColor(R.color.bluecolor))
            tryAgainButton.text = activity.resources.getString(R.string.common_try_again)
            tryAgainButton.setOnClickListener(ReplyDialogClickListener(adapter, position, dialog, 1))
            cancelButton.text = activity.resources.getString(R.string.common_cancel)
            cancelButton.setOnClickListener(c_2(4, adapter, dialog))
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
            dialog.setContentView(dialogView, RelativeLayout.LayoutParams(-1, -2))
            dialog.show()
        } else if (id == R.id.imageUserProfile) {
            ReplyFeedAdapter.openAuthorProfile(adapter, position)
        } else if (id == R.id.likeTextView) {
            // A like needs network, a non-empty id and no like request already running for this
            // item. setLikeState sets the running flag, so repeated taps are ignored until the
            // flag is cleared. When offline, the error is shown. When online but busy or without
            // an id, nothing happens.
            if (AppUtils.isNetworkAvailable() && (adapter.items[position] as FeedPost2).id != null && !(adapter.items[position] as FeedPost2).id.isEmpty() && !(adapter.items[position] as FeedPost2).isLikeUnlikeApiCallExecuting()) {
                val eventName: AnalyticsEvent = AnalyticsEvent.postLike
                val postId: String = (adapter.items[position] as FeedPost2).id
                // A tag of "likedempty" means the reply is not liked yet, so the analytics action
                // is "like" and setLikeState receives true. A tag of "likedAdded" gives "unlike"
                // and false.
                val isLiked: Boolean = likeTextView.tag.toString().equals("likedempty", ignoreCase = true)
                val eventData = JSONObject()
                try {
                    eventData.put("post_id", postId)
                    eventData.put("post_type", "reply")
                    var b = "like"
                    if (!isLiked) {
                        b = "unlike"
                    }
                    eventData.put("action", b)
                } catch (e: Exception) {
                    e.printStackTrace()
                    CrashReporter.logException(e)
                }
                // Tracked even when building the JSON threw, so the event may then lack some
                // fields.
                AnalyticsTracker.track(eventName, eventData)
                if (likeTextView.tag.toString().equals("likedempty", ignoreCase = true)) {
                    setLikeState(position, adapter.origin, (adapter.items[position] as FeedPost2).id, (adapter.items[position] as FeedPost2).likeId, true)
                } else {
                    setLikeState(position, adapter.origin, (adapter.items[position] as FeedPost2).id, (adapter.items[position] as FeedPost2).likeId, false)
                }
            } else if (!AppUtils.isNetworkAvailable()) {
                val activity: Activity = adapter.activity
                if (activity is NetworkActivity) {
                    CommonUtils.showNetworkError("ERROR_INTERNETCONNECTION", activity as NetworkActivity)
                }
            }
        } else if (id == R.id.lastCommentUser) {
            // no action for the last comment user
        } else if (id == R.id.commentCount) {
            // Starts a reply addressed to this reply's author. A reply with an empty id or without
            // an author returns here, before the edit box changes.
            if ((adapter.items[position] as FeedPost2).id.isEmpty()) {
                return
            }
            val author: AuthoredBy = (adapter.items[position] as FeedPost2).authoredBy ?: return
            adapter.fragment.currentPosition = position
            // The mention length counts the leading @. An author named Ana gives "@Ana", length 4,
            // which matches the span end name.length + 1 passed to applyMentionSpan below.
            adapter.fragment.replyEditText.lenghtOfMention = ("@" + author.name).length
            // The fragment's shared mention list is cleared and reused. After this it holds only
            // this author, at offset 0, because the mention starts the text.
            var arrayList: ArrayList<AuthoredBy> = adapter.fragment.mentionList
            arrayList.clear()
            author.offset=0
            arrayList.add(author)
            adapter.fragment.replyEditText.userMentionedList = arrayList
            val formattedName: String = "@" + author.name
            val textHelper: ExpandableTextHelper = adapter.fragment.seeMoreSpan
            val editText: PostMentionTopicEditText = adapter.fragment.replyEditText
            // The author becomes an HTML link followed by a space, so typing continues after the
            // mention.
            val topicTag: String = "<a href='" + author.url + "'>" + formattedName + "</a> "
            val html: String = ListTagHandler.replaceListTags(topicTag)
            val context: Context = textHelper.context
            val imageGetter: HtmlImageGetter = textHelper.imageGetter
            imageGetter.attach(context, editText)
            // On API 24 and later, HtmlUtils.fromHtml parses the text. Older releases use the
            // three-argument Html.fromHtml. Trailing newlines from parsing are stripped in both
            // cases.
            val sequence: CharSequence = ExpandableTextHelper.stripTrailingNewlines(
                if (Build.VERSION.SDK_INT >= 24) HtmlUtils.fromHtml(html, imageGetter, ListTagHandler())
                else Html.fromHtml(html, imageGetter, ListTagHandler())
            )
            val builder = SpannableStringBuilder(sequence)
            // Each URLSpan from the parsed link is handed to textHelper.replaceUrlSpan, which
            // rewrites that span inside builder before the text is set.
            val spans: Array<URLSpan> = builder.getSpans(0, sequence.length, URLSpan::class.java)
            for (span in spans) {
                textHelper.replaceUrlSpan(builder, span)
            }
            editText.setText(builder)
            adapter.fragment.applyMentionSpan(0, author.name.length + 1, formattedName)
            // The cursor goes to the end and the mention spans are refreshed for the new text.
            // After focus, a runnable is posted to the edit box's queue, so it runs after the
            // current layout pass.
            adapter.fragment.replyEditText.setSelection(adapter.fragment.replyEditText.length())
            adapter.fragment.replyEditText.refreshSpans(adapter.fragment.replyEditText.text)
            adapter.fragment.replyEditText.requestFocus()
            adapter.fragment.replyEditText.post(ReplyRunnable(adapter.fragment, 1))
        } else if (id == R.id.morebutton) {
            // Builds the per-reply options sheet. Favorite is always hidden. The author sees only
            // delete. Everyone else sees report only when content moderation is enabled, and
            // otherwise neither action.
            val activity: Activity = adapter.activity
            val postData: FeedPost2 =
                adapter.items[position] as FeedPost2
            val authoredBy: AuthoredBy?= postData.authoredBy
            // Compares the reply's author id with the signed-in user id stored in AppPreferences.
            val isAuthor: Boolean = authoredBy?.userId == AppPreferences.getSfUserId()
            val moderationResult: ModerationResult2? = (adapter.items[position] as FeedPost2).moderationResult
            val isPostReported = moderationResult?.moderationStatus == "reported"
            val dialog: AlertsBottomSheet = AlertsBottomSheet(activity)
            val optionsView = LayoutInflater.from(activity).inflate(R.layout.sf_feed_post_option, null)
            val tvTitle = optionsView.findViewById<TextView>(R.id.textTitle)
            val tvCancel = optionsView.findViewById<TextView>(R.id.cancelAction)
            val favText = optionsView.findViewById<TextView>(R.id.favButton)
            val favLine = optionsView.findViewById<View>(R.id.favView)
            val reportText = optionsView.findViewById<TextView>(R.id.reportButton)
            val reportLine = optionsView.findViewById<View>(R.id.reportView)
            val deleteText = optionsView.findViewById<TextView>(R.id.deleteButton)
            val deleteLine = optionsView.findViewById<View>(R.id.delete_line)
            tvCancel.setOnClickListener(DismissDialogClickListener(dialog, 7))
            UiHelper.hideView(favText)
            UiHelper.hideView(favLine)
            if (isAuthor) {
                UiHelper.showView(deleteLine)
                UiHelper.showView(deleteText)
                UiHelper.hideView(reportLine)
                UiHelper.hideView(reportText)
            } else {
                UiHelper.hideView(deleteLine)
                UiHelper.hideView(deleteText)
                if (AppPreferences.isShowContentModeration()) {
                    UiHelper.showView(reportLine)
                    UiHelper.showView(reportText)
                    // An already reported reply shows the reported label in grey. Other replies
                    // show the report-reply prompt in blue.
                    if (isPostReported) {
                        reportText.setText(activity.getString(R.string.common_reported))
                        reportText.setTextColor(activity.getColor(R.color.black_60))
                    } else {
                        reportText.setText(activity.getString(R.string.report_reply))
                        reportText.setTextColor(activity.getColor(R.color.bluecolor))
                    }
                }
            }
            // Both listeners are attached in every case. Visibility alone decides which action can
            // be tapped.
            deleteText.setOnClickListener(DeleteReplyClickListener(activity, dialog, this, position, 1))
            reportText.setOnClickListener(ReportReplyClickListener(isPostReported, this, position, dialog, 1))
            dialog.setContentView(optionsView)
            // The sheet's parent view exists only after setContentView, so the behavior lookup
            // must come after that call. It is used only in tablet landscape, where a show
            // listener adjusts the sheet.
            if (AppUtils.isTabletLandscape(activity)) {
                val parentView = optionsView.parent as View
                val bsBehavior = BottomSheetBehavior.from(parentView)
                dialog.setOnShowListener(BottomSheetShowListener(bsBehavior, optionsView, 3))
            }
            dialog.show()
        }
    }

    /**
     * Keeps the report sheet on the fragment. ReportCallback receives this holder and the
     * position, so the report applies to this row.
     */
    override fun reportPost(adapterPosition: Int) {
        adapter.fragment.reportDialog =
            ReportDialogs.showReportBottomSheet(adapter.activity, adapter.activity.getString(R.string.moderators_reply), ReportCallback(this, adapterPosition, 0))
    }

    /**
     * Updates the row at once and then sends the like or unlike request. The analytics event logs
     * the reply id and "like" or "dislike". The label, tag, count and item fields change only when
     * an activity is present, but the running flag is always set.
     */
    fun setLikeState(position: Int, origin: String?, replyId: String?, likeId: String?, like: Boolean) {
        EventLogger.getInstance()
        val bundle = Bundle()
        r_2.s(bundle, "user_id", "post_id", origin)
        bundle.putString("reply_id", replyId)
        bundle.putString("action_type", if (like) "like" else "dislike")
        AppContext.instance.analytics.logEvent(StringUtils.toEventName("event_feed_reply_like"), bundle)
        val activity: Activity? = adapter.activity
        if (activity != null) {
            val view: TextView = likeTextView
            val textView: TextView = likeCount
            val likeCount: Int
            if (like) {
                view.setTextColor(AppPreferences.getBrandColorInt())
                view.tag = "likedAdded"
                // adjustLikeCount returns the new total for the count label. That total is stored
                // on the item and decides whether the label shows.
                likeCount = adapter.adjustLikeCount(textView, true)
                (adapter.items.get(position) as FeedPost2).setIsLiked(true)
            } else {
                view.tag = "likedempty"
                view.setTextColor(adapter.activity.getColor(R.color.black_60))
                likeCount = adapter.adjustLikeCount(textView, false)
                (adapter.items.get(position) as FeedPost2).setIsLiked(false)
            }
            // A total of zero or less is still written to the label, but the label is hidden.
            if (likeCount > 0) {
                textView.text = likeCount.toString()
                textView.visibility = View.VISIBLE
            } else {
                textView.text = likeCount.toString()
                textView.visibility = View.GONE
            }
            (adapter.items.get(position) as FeedPost2).setLikeCount(likeCount)
        }
        (adapter.items.get(position) as FeedPost2).setLikeUnlikeApiCallExecuting(true)
        val viewModel: LikeViewModel = adapter.fragment.likeViewModel
        // Creates the result LiveData on first use, so the like result has somewhere to be posted.
        if (viewModel.likeResult == null) {
            viewModel.likeResult = MutableLiveData()
        }
        // The position and like flag go with the request, so the result handler can find and
        // update this row.
        val params = WeakHashMap<String, Any?>()
        params["isLiked"] = like
        params["likeId"] = likeId
        params["request"] = "likereplyadapter"
        params["adapterPosition"] = position
        val request: RequestState = viewModel.likeRequest
        request.params = params
        // Ids are wrapped in quotes, and a missing reply or like id becomes an empty string. For
        // example, origin p1, reply r1, no likeId and like true give
        // {"feedElementId":"p1","likeId":"","commentId":"r1","action":"likecomment"}.
        val feedElementId = "\"" + origin + '"'
        val commentId = if (replyId != null) "\"" + replyId + '"' else "\"\""
        request.body = "{\"feedElementId\":" + feedElementId + ",\"likeId\":" +
            (if (likeId != null) "\"" + likeId + '"' else "\"\"") + ",\"commentId\":" + commentId +
            ",\"action\":" + (if (like) "\"likecomment\"" else "\"unlikecomment\"") + "}"
        // Sends the prepared request through the view model's use case. Its result arrives through
        // the view model.
        viewModel.likeUseCase.execute(request)
    }
}
