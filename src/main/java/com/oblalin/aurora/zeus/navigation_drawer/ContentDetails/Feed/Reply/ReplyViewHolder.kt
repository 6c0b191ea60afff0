/*
 * Handles one row in a list of replies to a feed post and turns taps on the row's views into
 * actions. onClick looks up the holder's current adapter position, ignores taps once the holder is
 * unbound, and branches on the tapped view's id. The branches open a link or the author's profile,
 * show a retry dialog for a failed reply, like or unlike the reply, start a reply that mentions
 * the author, or open an options sheet offering delete. Deleting runs through deleteReply and
 * liking runs through updateLikeState. Both change the row and the fragment's data right away,
 * before the server call returns, and both read shared state through adapter.items,
 * adapter.fragment and adapter.activity.
 */
package com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply

import android.app.Dialog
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
import android.widget.TextView

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder as o1_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.makeramen.roundedimageview.RoundedImageView
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply.ReplyActionClickListener
import com.oblalin.aurora.zeus.NetworkActivity
import com.oblalin.aurora.zeus.helper.BaseSchedulerProvider
import com.oblalin.aurora.zeus.model.feed.FeedComment
import com.oblalin.aurora.zeus.navigation_drawer.Feed.ReplyOptionAction

import app.common.CommonUtils as ErrorMessages
import app.click.ListItemClickListener
import emitterfactory.TranslationEmitterFactory
import io.reactivex.Observable
import logging.CrashReporter
import app.attending.FunctionConsumer as ResultConsumer
import app.bottomsheet.AlertsBottomSheet
import analytics2.AnalyticsEvent
import app.home2.ViewUtils as BundleUtils
import replydelete.ReplyViewModelCallback
import util.AppUtils
import app.util2.HtmlTagHandler
import app.util2.LinkSpanHelper
import app.core.session.AppHelper
import app.analytics4.AnalyticsLogger
import app.imageload.BottomSheetShowListener
import app.imageload.DismissDialogClickListener
import strings.StringUtils
import app.net.AppPreferences

import java.util.WeakHashMap

import org.json.JSONObject

/**
 * Holds the views of one reply row and acts as its click listener. It also serves as the
 * ReplyOptionAction passed to the delete option of the options sheet, so deleteReply is reached
 * from there.
 */
class ReplyViewHolder(
    val adapter: ReplyFeedAdapter,
    itemView: View
) : o1_2(itemView), View.OnClickListener, ReplyOptionAction {

    /**
     * Each view is looked up once when the holder is created, so click handling and
     * updateLikeState can use these fields without searching the layout again.
     */
    val likeText: TextView = itemView.findViewById(R.id.likeTextView)
    val likeCount: TextView = itemView.findViewById(R.id.likeCount)
    val commentText: TextView = itemView.findViewById(R.id.commentTextView)
    val userNameText: TextView = itemView.findViewById(R.id.textViewUserName)
    val userDateText: TextView = itemView.findViewById(R.id.textViewUserDate)
    val imageCountText: TextView = itemView.findViewById(R.id.imageCount)
    val linkUrlText: TextView = itemView.findViewById(R.id.linkUrl)
    val linkTitleText: TextView = itemView.findViewById(R.id.linkTitle)
    val moreButton: ImageView = itemView.findViewById(R.id.morebutton)
    val linkImagePreview: RoundedImageView = itemView.findViewById(R.id.linkImagePreview)
    val singleImagePlay: ImageView = itemView.findViewById(R.id.singleImageViewPlay)
    val videoPlayButton: ImageView = itemView.findViewById(R.id.videoplay_button)
    val userProfileImage: ImageView = itemView.findViewById(R.id.imageUserProfile)
    val singleImage: ImageView = itemView.findViewById(R.id.singleImageView)
    val firstImage: ImageView = itemView.findViewById(R.id.firstImage)
    val secondImage: ImageView = itemView.findViewById(R.id.secondImage)
    val firstImageOfThree: ImageView = itemView.findViewById(R.id.firstImageofthree)
    val secondImageOfThree: ImageView = itemView.findViewById(R.id.secondImageofthree)
    val thirdImage: ImageView = itemView.findViewById(R.id.thirdImage)
    val linkImageView: ImageView = itemView.findViewById(R.id.linkImagePreviewImage)
    val commentFailedLayout: RelativeLayout = itemView.findViewById(R.id.layoutCommentFailed)
    val linkPlaceholderLayout: RelativeLayout = itemView.findViewById(R.id.placeholderlinkPreview)
    val linkVideoPlaceholderLayout: RelativeLayout =
        itemView.findViewById(R.id.placeholderlinkPreview_video)
    val linkTitleLayout: RelativeLayout = itemView.findViewById(R.id.linearlayouttitleurl)
    val completeLinkLayout: LinearLayout = itemView.findViewById(R.id.completeLinkLayout)
    val twoImagesLayout: LinearLayout = itemView.findViewById(R.id.twoImagesParentView)
    val borderLayout: LinearLayout = itemView.findViewById(R.id.linearLayoutBorder)
    val postingCommentLayout: LinearLayout = itemView.findViewById(R.id.postingComment)
    val likeWithDateLayout: LinearLayout = itemView.findViewById(R.id.likeParentLayout_withdate)
    val threeImagesLayout: LinearLayout = itemView.findViewById(R.id.threeImagesParentView)
    val singleImageLayout: RelativeLayout = itemView.findViewById(R.id.singleImageLayout)
    val imagesLayout: View = itemView.findViewById(R.id.imagesParentLayout)
    val linkPreviewLayout: View = itemView.findViewById(R.id.linkPreview)
    val fileLayout: View = itemView.findViewById(R.id.fileParentLayout)
    val filesRecyclerView: RecyclerView = itemView.findViewById(R.id.filesRecyclerView)

    /**
     * Only the seven views registered here send clicks to onClick. Any other view id that onClick
     * checks gets no tap from this holder.
     */
    init {
        val userLayout = itemView.findViewById<RelativeLayout>(R.id.userLayout)
        val commentsLayout = itemView.findViewById<RelativeLayout>(R.id.commentsLayout)
        val commentCount = itemView.findViewById<TextView>(R.id.commentCount)
        val likeParentLayout = itemView.findViewById<LinearLayout>(R.id.likeParentLayout)
        val bottomlines = itemView.findViewById<LinearLayout>(R.id.bottomlines)
        userNameText.setOnClickListener(this)
        likeText.setOnClickListener(this)
        userProfileImage.setOnClickListener(this)
        commentCount.setOnClickListener(this)
        commentFailedLayout.setOnClickListener(this)
        videoPlayButton.setOnClickListener(this)
        moreButton.setOnClickListener(this)
    }

    /**
     * Runs only when the network is available and the item at position has a valid id. Otherwise
     * it shows a network error, and only when the activity is a NetworkActivity. The local lists
     * and counters change as soon as the request is started, without waiting for the server's
     * reply.
     */
    override fun deleteReply(position: Int) {
        if (AppUtils.isNetworkAvailable() && AppUtils.isValidString((adapter.items[position] as FeedComment).id)) {
            val fragment = adapter.fragment
            val source = adapter.source
            val replyId = (adapter.items[position] as FeedComment).id
            fragment.trackPostEvent(AnalyticsEvent.postDelete, "reply", source)
            val replyViewModel = fragment.replyKotlinViewModel
            val dataSource = replyViewModel.dataSource
            // The delete request is built through TranslationEmitterFactory from the view model's
            // dataSource, the adapter's source and the reply id. It is subscribed on the io
            // scheduler and delivered on the ui scheduler.
            val observable = Observable.create(TranslationEmitterFactory(7, dataSource, source, replyId))
            val schedulerProvider: BaseSchedulerProvider = replyViewModel.schedulerProvider
            val scheduledObservable =
                observable.subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
            // The first consumer receives the emitted result and the second receives errors. Both
            // wrap ReplyViewModelCallback instances on the same view model, each built with a
            // different number.
            val onSuccess = ReplyViewModelCallback(replyViewModel, 0)
            val successConsumer = ResultConsumer(23, onSuccess)
            val onError = ReplyViewModelCallback(replyViewModel, 1)
            replyViewModel.addToDisposable(
                scheduledObservable.subscribe(successConsumer, ResultConsumer(24, onError))
            )
            // The recent-comments list can be shorter than the replies list, so removal is guarded
            // by its size while total is lowered in every case. For example, with 2 recent
            // comments and position 3, nothing is removed and total goes from 5 to 4.
            if (fragment.feedPost.recentComments.listOfRecentComments.size > position) {
                fragment.feedPost.recentComments.listOfRecentComments.removeAt(position)
            }
            fragment.feedPost.recentComments.total = fragment.feedPost.recentComments.total - 1
            // The edited feedPost is published only after its recent comments and total have been
            // updated.
            fragment.publishFeedUpdate(fragment.feedPost)
            // This removes by the same position as the recent-comments list, so it assumes the
            // adapter position matches the index in fragment.replies.
            fragment.replies.removeAt(position)
            fragment.updateShowPreviousVisibility(
                fragment.replies.size,
                fragment.feedPost.recentComments.total
            )
            // After the removal shifts every later row, the whole list is refreshed instead of
            // notifying a single item.
            fragment.repliesAdapter.notifyDataSetChanged()
            // If the last local recent comment is gone but the server total is still above zero,
            // the next page is loaded at once so the list does not sit empty.
            if (fragment.feedPost.recentComments.listOfRecentComments.size == 0 && fragment.feedPost.recentComments.total > 0) {
                fragment.showMoreProgress.visibility = View.VISIBLE
                fragment.isLoadingReplies = true
                var limit: Int
                // The page size is 25 for a chatter group when no load-more has been requested and
                // the network has not failed. Otherwise it is 10 once at least 3 replies remain,
                // or else 3. For example, 1 remaining reply outside a chatter group gives 3.
                limit =
                    if (fragment.isFromChatterGroup && !fragment.loadMoreRequested && !fragment.isNetworkFailed) 25
                    else if (fragment.replies != null && fragment.replies.size >= 3) 10 else 3
                fragment.replyLoadMoreViewModel
                    .loadPostPage(limit, fragment.nextPageOffset.toString(), fragment.feedPost.id)
            }
        } else {
            // This is the offline or invalid-id case. Nothing is deleted or changed locally.
            if ((adapter.activity is NetworkActivity)) {
                val activity = adapter.activity as NetworkActivity
                ErrorMessages.showZeusNetworkError("ERROR_INTERNETCONNECTION", activity)
            }
        }
    }

    override fun onClick(view: View) {
        // Adapter position of this holder, -1 when it is no longer bound
        val layoutPosition = bindingAdapterPosition
        // Taps that arrive while the holder is being removed or rebound are dropped, because
        // adapter.items cannot be indexed with NO_POSITION.
        if (layoutPosition == RecyclerView.NO_POSITION) {
            return
        }
        val id = view.id
        if (id == R.id.videoplay_button) {
            adapter.openExternalLink((adapter.items[layoutPosition] as FeedComment).externalLink)
        } else if (id == R.id.textViewUserName) {
            adapter.openAuthorProfile(layoutPosition)
        } else if (id == R.id.layoutCommentFailed) {
            val context = adapter.activity
            // The call/email dialog layout is reused for the retry prompt. Its copy button and
            // separator are hidden, and its two buttons are relabelled as try again and cancel.
            // This throws if the adapter has no activity.
            val mDialog = Dialog(context!!)
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            //Dialog with custom layout
            val dialogView =
                context.layoutInflater.inflate(R.layout.custom_people_call_email_dialog, null)
            val callemailTitle = dialogView.findViewById<TextView>(R.id.usersmobile)
            callemailTitle.text =
                context.resources.getString(R.string.feed_composed_reply_failed)
            val copygroup_manager = dialogView.findViewById<TextView>(R.id.copytoclip)
            dialogView.findViewById<View>(R.id.speratorline).visibility = View.GONE
            copygroup_manager.visibility = View.GONE
            val call_email = dialogView.findViewById<TextView>(R.id.call_email)
            call_email.text = ""
            val cancel_btn = dialogView.findViewById<TextView>(R.id.cancel_btn)
            cancel_btn.text = ""
            call_email.setTextColor(context.getColor(R.color.bluecolor))
            call_email.text = context.resources.getString(R.string.common_try_again)
            // The retry listener gets the adapter, this row's position and the dialog, so it can
            // act on this reply and close the prompt.
            call_email.setOnClickListener(
                ReplyActionClickListener(
                    adapter,
                    layoutPosition,
                    mDialog,
                    5,
                )
            )
            cancel_btn.text = context.resources.getString(R.string.common_cancel)
            cancel_btn.setOnClickListener(
                androidx.appcompat.widget.c_2(
                    23,
                    adapter,
                    mDialog,
                )
            )
            // The dialog fills the screen width and wraps its content height.
            mDialog.setContentView(
                dialogView,
                RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
            )
            mDialog.show()
        } else if (id == R.id.imageUserProfile) {
            adapter.openAuthorProfile(layoutPosition)
        } else if (id == R.id.likeTextView) {
            // The tap is ignored when offline, when the reply has no id yet, or while a like call
            // for this item is still running. updateLikeState sets that flag, so fast repeated
            // taps send only one request. Only the offline case shows an error.
            if (!AppUtils.isNetworkAvailable() || (adapter.items[layoutPosition] as FeedComment).id == null || (adapter.items[layoutPosition] as FeedComment).id.isEmpty() || (adapter.items[layoutPosition] as FeedComment).isLikeUnlikeApiCallExecuting) {
                if ((AppUtils.isNetworkAvailable().not())) {
                    val activity = adapter.activity
                    if (activity is NetworkActivity) {
                        ErrorMessages.showZeusNetworkError("ERROR_INTERNETCONNECTION", activity)
                    }
                }
                return
            }
            val postLike = AnalyticsEvent.postLike
            val replyId = (adapter.items[layoutPosition] as FeedComment).id
            // The tag holds the current like state, which updateLikeState sets to "likedempty" or
            // "likedAdded". A "likedempty" tag means the tap is a like, otherwise it is an unlike,
            // and the check ignores case.
            val isLikeAction = likeText.tag.toString().equals("likedempty", ignoreCase = true)
            val eventProperties = JSONObject()
            // A failure while building the event properties is logged, and the analytics event is
            // still sent with whatever properties were added.
            try {
                eventProperties.put("post_id", replyId)
                eventProperties.put("post_type", "reply")
                eventProperties.put("action", if (isLikeAction) "like" else "unlike")
            } catch (e: Exception) {
                e.printStackTrace()
                CrashReporter.logException(e)
            }
            AppHelper.logAnalyticsEvent(postLike, eventProperties)
            // The same tag check picks the direction, and updateLikeState is given the reply's id
            // and likeId from the item.
            if (likeText.tag.toString().equals("likedempty", ignoreCase = true)) {
                updateLikeState(
                    layoutPosition,
                    adapter.source,
                    (adapter.items[layoutPosition] as FeedComment).id,
                    (adapter.items[layoutPosition] as FeedComment).likeId,
                    true,
                )
            } else {
                updateLikeState(
                    layoutPosition,
                    adapter.source,
                    (adapter.items[layoutPosition] as FeedComment).id,
                    (adapter.items[layoutPosition] as FeedComment).likeId,
                    false,
                )
            }
        } else if (id == R.id.lastCommentuser) {
            // Taps on the last comment's user need no action here
        } else if (id == R.id.commentCount) {
            // Replying needs a saved reply (non-empty id) and a known author. Without them the tap
            // does nothing.
            if ((adapter.items[layoutPosition] as FeedComment).id.isEmpty()) return
            if ((adapter.items[layoutPosition] as FeedComment).authoredBy == null) {
                return
            }
            val fragment: ReplyFragment? = adapter.fragment
            val authoredBy = (adapter.items[layoutPosition] as FeedComment).authoredBy
            // The author becomes the only mention in the fragment's shared mention list. Its type
            // is set to people and its offset to 0, because the mention is placed at the start of
            // the text.
            authoredBy.type = "people"
            fragment!!.lastClickedPosition = layoutPosition
            // The mention length counts the leading @. For example, the author name "Ann" gives
            // "@Ann" with length 4.
            val spannableTextCountOfMentionUserName = ("@" + authoredBy.name)
            fragment.commentEditText.setLenghtOfMention(spannableTextCountOfMentionUserName.length)
            var mentions = fragment.mentionedList
            mentions.clear()
            authoredBy.offset = 0
            mentions.add(authoredBy)
            fragment.commentEditText.userMentionedList = mentions
            val spanText = authoredBy.name
            val commentText = "@$spanText"
            val linkSpanHelper = fragment.expandableTextHelper!!
            val postMentionTopicEditText = fragment.commentEditText
            // The mention is written as an anchor to the author's url followed by a space, so the
            // cursor ends after it. It is then parsed to spans with the helper's image getter,
            // which is first attached to the edit text.
            val htmlText =
                "<a href='" + authoredBy.url + "'>" + commentText + "</a>" + " "
            val preparedHtml = HtmlTagHandler.prepare(htmlText)
            val helperContext = linkSpanHelper.context
            val imageGetter = linkSpanHelper.imageGetter
            imageGetter.attach(helperContext, postMentionTopicEditText)
            // API 24 and up take the first branch. Older versions use the Html.fromHtml overload
            // without flags. In both cases the result is trimmed.
            val spanned = LinkSpanHelper.trim(
                if (Build.VERSION.SDK_INT >= 24)
                    kotlin.streams.jdk8.a_2.f(preparedHtml, imageGetter, HtmlTagHandler())
                else Html.fromHtml(preparedHtml, imageGetter, HtmlTagHandler())
            )
            val builder = SpannableStringBuilder(spanned)
            // Each URLSpan from the parsed html is passed to linkSpanHelper.replaceUrlSpan, so the
            // link is shown the way that helper renders it instead of as a plain URL span.
            val spans = builder.getSpans(0, spanned.length, URLSpan::class.java)
            for (span in spans) {
                linkSpanHelper.replaceUrlSpan(builder, span)
            }
            postMentionTopicEditText.setText(builder)
            // The topic span covers the whole text from 0 to its length. After that the cursor
            // moves to the end, the mention spans are repaired and the field takes focus.
            fragment.addTopicSpan(0, fragment.commentEditText.length(), commentText)
            fragment.commentEditText.setSelection(fragment.commentEditText.length())
            fragment.commentEditText.fixMentionSpans(fragment.commentEditText.getText())
            fragment.commentEditText.requestFocus()
            // ReplyRunnable is posted to the edit text, so it runs only after the current pass of
            // the view's message queue, once the text and focus changes above are in place.
            fragment.commentEditText.post(
                ReplyRunnable(
                    fragment,
                    0
                )
            )
        } else if (id == R.id.morebutton) {
            val context = adapter.activity
            // This builds the options sheet with the favourite action hidden and delete shown. The
            // delete listener receives this holder and the row position captured at tap time. This
            // throws if the adapter has no activity.
            val dialog = AlertsBottomSheet(context!!)
            val dialog_view =
                LayoutInflater.from(context).inflate(R.layout.feed_post_option, null)
            val textTitle = dialog_view.findViewById<TextView>(R.id.textTitle)
            val cancelAction = dialog_view.findViewById<TextView>(R.id.cancelAction)
            val favButton = dialog_view.findViewById<TextView>(R.id.favButton)
            val deleteButton = dialog_view.findViewById<TextView>(R.id.deleteButton)
            val delete_line = dialog_view.findViewById<View>(R.id.delete_line)
            cancelAction.setOnClickListener(DismissDialogClickListener(dialog, 12))
            favButton.visibility = View.GONE
            delete_line.visibility = View.VISIBLE
            deleteButton.visibility = View.VISIBLE
            deleteButton.setOnClickListener(
                ListItemClickListener(
                    context,
                    dialog,
                    this,
                    layoutPosition,
                    11,
                )
            )
            dialog.setContentView(dialog_view)
            // In landscape, the sheet's behaviour is taken from the content view's parent and
            // passed to a show listener. That parent exists only after setContentView, so the
            // order here matters.
            if (AppUtils.isLandscape(context)) {
                val parent = dialog_view.parent as View
                val bottomSheetBehavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(parent)
                dialog.setOnShowListener(BottomSheetShowListener(bottomSheetBehavior, dialog_view, 7))
            }
            dialog.show()
        }
    }

    /**
     * Logs an analytics event, updates this row and its item when an activity is present, marks
     * the item as busy, and then asks the fragment's like view model to send the like or unlike
     * request. The UI changes before any server reply arrives.
     */
    fun updateLikeState(
        adapterPosition: Int,
        postId: String,
        replyId: String,
        like_id: String?,
        isLiked: Boolean,
    ) {
        val mFirebaseAnalytics = AnalyticsLogger.getInstance()

        //Log Events with parameters
        val bundle = Bundle()
        BundleUtils.putBundleStrings(bundle, "user_id", "post_id", postId)
        bundle.putString("reply_id", replyId)
        bundle.putString(
            "action_type",
            if (isLiked) "like" else "dislike",
        )
        // This throws if AnalyticsLogger.getInstance returns null.
        mFirebaseAnalytics!!.logEvent(StringUtils.formatEventName("event_feed_reply_like"), bundle)
        if (adapter.activity != null) {
            val useridCircular = likeText
            val countLikes = likeCount
            var adaptercount = 0
            // A like sets the brand colour and the "likedAdded" tag, and an unlike sets black_60
            // and "likedempty". In both cases adjustLikeCount returns the new count, which is
            // stored on the item.
            if (isLiked) {
                useridCircular.setTextColor(AppPreferences.getBrandColor())
                useridCircular.tag = "likedAdded"
                adaptercount = adapter.adjustLikeCount(countLikes, true)
                (adapter.items[adapterPosition] as FeedComment).setIsLiked(true)
            } else {
                useridCircular.tag = "likedempty"
                useridCircular.setTextColor(adapter.activity!!.getColor(R.color.black_60))
                adaptercount = adapter.adjustLikeCount(countLikes, false)
                (adapter.items[adapterPosition] as FeedComment).setIsLiked(false)
            }
            // The count text is always set, but it is visible only when it is positive. For
            // example, unliking a reply that had 1 like gives 0 and hides the count.
            if (adaptercount > 0) {
                countLikes.text = adaptercount.toString()
                countLikes.visibility = View.VISIBLE
            } else {
                countLikes.text = adaptercount.toString()
                countLikes.visibility = View.GONE
            }
            (adapter.items[adapterPosition] as FeedComment).likeCount = adaptercount
        }
        (adapter.items[adapterPosition] as FeedComment).isLikeUnlikeApiCallExecuting = true
        val likeViewModel = adapter.fragment!!.likeFavoriteViewModel
        // The result LiveData is created on first use, so the view model always has one to deliver
        // into.
        if (likeViewModel.resultLiveData == null) {
            likeViewModel.resultLiveData = androidx.lifecycle.MutableLiveData<Any>()
        }
        // The request carries the action, the type comment, the reply id, the request tag
        // likereplyadapter and this row's adapter position.
        val params = WeakHashMap<String, Any>()
        if (isLiked) {
            params["action"] = "like"
        } else {
            params["action"] = "unlike"
        }
        params["type"] = "comment"
        params["id"] = replyId
        params["request"] = "likereplyadapter"
        params["adapterPosition"] = adapterPosition
        val request = likeViewModel.requestParams
        request.params = params
        // postValue hands the request to the trigger LiveData asynchronously on the main thread,
        // so observers get it after this method returns.
        likeViewModel.triggerLiveData.postValue(request)
    }
}
