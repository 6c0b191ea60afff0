/*
 * Handles clicks on the reply screen's controls, with action choosing what a click does. The
 * listener reads and drives state held on the ReplyFragment: its attachment lists, reply text,
 * send flag, post and helpers. Clicks can open the attached-files screen, send a reply, go back,
 * show alerts, open attachment options, open the detail screen for the item the post was made on,
 * or open a peer award. Send and attachment clicks check the fragment's current state on every
 * click, so the same listener behaves differently as that state changes.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply

import android.content.Intent
import android.view.View
import app.common.CommonUtils
import app.core.state.AppPreferences
import app.util.ErrorReporter
import util.AppUtils
import com.oblalin.aurora.sfcore.NetworkActivity
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.BaseActivity
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All
import com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.AttachedFiles.AttachedFiles_Activity
import com.oblalin.aurora.sfcore.recognition_hub.talteVan.PeerTalteVanActivity
import analytics.AnalyticsTracker
import jsonutil.NullSafeJsonConverter

/**
 * One instance is made per control, and any action outside 0 to 7 falls through to the peer-award
 * branch.
 */
class ReplyClickListener2(
    val fragment: ReplyFragment,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // The list goes out as JSON in the attachedfiles extra; with an empty
                // attachedFiles list, the click does nothing.
                if (fragment.attachedFiles.size > 0) {
                    val gson = NullSafeJsonConverter()
                    val intent = Intent(fragment.activity, AttachedFiles_Activity::class.java)
                    intent.putExtra("attachedfiles", gson.toJson(fragment.attachedFiles))
                    // The read permission lets the next screen read content URIs in the list.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    // Started from the fragment, so the result with request code 250 comes back to
                    // the fragment's own onActivityResult.
                    fragment.startActivityForResult(intent, 250)
                }
            }
            1 -> {
                val defaultZero = ReplyFragment.DEFAULT_ZERO
                // The network error appears only when the host is a NetworkActivity; offline in
                // any other host, the click still falls through to the send check.
                if (!AppUtils.isNetworkAvailable() && fragment.activity is NetworkActivity) {
                    CommonUtils.showNetworkError(
                        "ERROR_INTERNETCONNECTION",
                        fragment.activity as NetworkActivity
                    )
                } else if (fragment.feedPost != null && (fragment.replyEditText.length() > 0 || fragment.attachedFiles2.size > 0) && !fragment.isSending) {
                    // Reached only with a post, some text or at least one item in attachedFiles2,
                    // and no send in progress, so a repeat tap while isSending is true does
                    // nothing.
                    fragment.draftMentionText = fragment.feedPost.id
                    // With moderation on, the text goes to checkToxicity first and submitReply is
                    // not called from here; otherwise the reply is sent at once with null as the
                    // second argument.
                    if (AppPreferences.isShowContentModeration()) {
                        fragment.replyViewModel.checkToxicity(fragment.replyEditText.text.toString())
                    } else {
                        fragment.submitReply(fragment.replyEditText.text.toString(), null)
                    }
                }
            }
            2 -> {
                val progressDialog = fragment.progressDialog
                // Back is blocked while a progress dialog is showing; a dialog that exists but is
                // hidden does not block it.
                if (progressDialog == null || !progressDialog.isShowing) {
                    // The keyboard is hidden before leaving, while the edit text is still
                    // attached.
                    AppUtils.hideKeyboard(fragment.replyEditText)
                    fragment.goBack()
                }
            }
            // Casts the host to BaseActivity and calls showAlerts(false); a null activity throws
            // at !!.
            3 -> {
                val defaultZero = ReplyFragment.DEFAULT_ZERO
                (fragment.activity as BaseActivity?)!!.showAlerts(false)
            }
            4 -> {
                val attachmentCount = fragment.attachedFiles2.size
                val bottomPopup = fragment.dialogHelper
                // If attachedFiles2 already has items, a warning is shown instead of the
                // attachment options.
                if (attachmentCount > 0) {
                    bottomPopup.showAttachedWarning(fragment.activity)
                } else {
                    // The flag passed to both popups is whether the AnalyticsTracker instance is
                    // enabled.
                    val isVoiceMessageSupported = AnalyticsTracker.getInstance().isEnabled()
                    // Tablets get the anchored popup from analyticsHelper, which also receives the
                    // fragment, icon and top views; phones get the bottom popup.
                    if (AppUtils.isTabletDevice()) {
                        fragment.analyticsHelper.showAttachmentPopup(
                            fragment.activity,
                            fragment.replyEditText,
                            fragment,
                            fragment.attachIconView,
                            fragment.topView,
                            fragment.pendingFlag,
                            isVoiceMessageSupported,
                            true
                        )
                    } else {
                        bottomPopup.showAttachmentOptions(
                            fragment.activity,
                            fragment.replyEditText,
                            fragment.pendingFlag,
                            isVoiceMessageSupported
                        )
                    }
                }
            }
            5 -> {
                val defaultZero = ReplyFragment.DEFAULT_ZERO
                try {
                    // Types are matched ignoring case, and Event, Album, Page, blog_post and
                    // BlogPost each open DetailActivity_All with a matching contentType. A null
                    // type or any other type opens nothing.
                    val feedType = fragment.feedPost.postedOn.type
                    if (feedType != null) {
                        val activity = fragment.activity
                        if (feedType.equals("Event", ignoreCase = true)) {
                            activity!!.startActivity(
                                Intent(activity, DetailActivity_All::class.java)
                                    .putExtra("contentType", "EventDetail")
                                    .putExtra("showApprovreject", false).putExtra(
                                        "title",
                                        fragment.feedPost.postedOn.title
                                    ).putExtra("contentId", fragment.feedPost.postedOn.id)
                            )
                        } else if (feedType.equals("Album", ignoreCase = true)) {
                            // Only the album screen gets a mediaId extra.
                            activity!!.startActivity(
                                Intent(activity, DetailActivity_All::class.java)
                                    .putExtra("contentType", "AlbumDetail")
                                    .putExtra("showApprovreject", false).putExtra(
                                        "title",
                                        fragment.feedPost.postedOn.title
                                    )
                                    .putExtra("mediaId", "").putExtra(
                                        "contentId",
                                        fragment.feedPost.postedOn.id
                                    )
                            )
                        } else if (feedType.equals("Page", ignoreCase = true)) {
                            activity!!.startActivity(
                                Intent(activity, DetailActivity_All::class.java)
                                    .putExtra("contentType", "PageDetail")
                                    .putExtra("showApprovreject", false).putExtra(
                                        "title",
                                        fragment.feedPost.postedOn.title
                                    ).putExtra(
                                        "contentId",
                                        fragment.feedPost.postedOn.id
                                    )
                            )
                        } else if (feedType.equals(
                                "blog_post",
                                ignoreCase = true
                            ) || feedType.equals("BlogPost", ignoreCase = true)
                        ) {
                            // The blog screen is the only one started without a showApprovreject
                            // extra.
                            activity!!.startActivity(
                                Intent(activity, DetailActivity_All::class.java)
                                    .putExtra("contentType", "BlogDetail").putExtra(
                                        "title",
                                        fragment.feedPost.postedOn.title
                                    ).putExtra("contentId", fragment.feedPost.postedOn.id)
                            )
                        }
                    }
                } catch (ex: ArrayIndexOutOfBoundsException) {
                    // Only ArrayIndexOutOfBoundsException is caught; it is printed and reported,
                    // and no screen opens. Any other exception leaves this method.
                    ex.printStackTrace()
                    ErrorReporter.report(ex)
                }
            }
            6 -> {
                val defaultZero = ReplyFragment.DEFAULT_ZERO
                // Actions 6 and 7 both call handlePostClick, so two controls share the same
                // handling.
                fragment.handlePostClick()
            }
            7 -> {
                val defaultZero = ReplyFragment.DEFAULT_ZERO
                fragment.handlePostClick()
            }
            else -> {
                // objectId is sent as the peerAwardId extra, and nothing opens when the fragment
                // has no activity.
                val awardId = fragment.feedPost.objectId
                if (fragment.activity != null) {
                    fragment.activity!!.startActivity(
                        Intent(fragment.activity, PeerTalteVanActivity::class.java).putExtra(
                            "peerAwardId",
                            awardId
                        )
                    )
                }
            }
        }
    }
}
