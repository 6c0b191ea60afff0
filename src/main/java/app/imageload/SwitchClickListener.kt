/*
 * One click listener class serves several unrelated buttons: kind picks a branch, and the four
 * untyped values are cast to what that branch expects, so callers must pass them in its order and
 * types or onClick throws a ClassCastException. Kind 0 closes an attachment dialog and reports an
 * option code. Kinds 1 and 5 send a like or unlike for two feed post models after logging an
 * event. Kind 2 passes award details to a recognition dialog, kind 3 shows an award's recipients,
 * and kind 4 and any unlisted kind copy text and dismiss a balloon.
 */
package app.imageload

import android.app.Dialog
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.common.CommonUtils
import app.sync2.ApiCallback
import app.core.session.SessionUtils
import app.feed.click.FeedPostViewHolder
import app.feed2.FeedRecognitionViewHolder
import app.image2.ViewUtils
import app.util.AppUtils
import app.util2.FeedType2 as FeedListingType
import app.util.NavigationTab as FeedType
import zeusutils.ZeusUtils
import awards.BindingViewHolder
import awards.RecognitionAwardAdapter
import dates.DateConverter
import analytics2.AnalyticsEvent
import app.analytics5.AnalyticsEvent as ZeusAnalyticsEvent
import com.simpplr.cb.arcfield.R
import com.skydoves.balloon.Balloon
import com.oblalin.aurora.commons.callback.IAttachmentDialogCallback
import com.oblalin.aurora.commons.model.people.PeopleItem
import com.oblalin.aurora.commons.model.recognition.TalteVan
import com.oblalin.aurora.commons.model.recognition_hub.ActivityItem
import com.oblalin.aurora.commons.model.recognition_hub.DelegateItem
import com.oblalin.aurora.sfcore.NetworkActivity
import com.oblalin.aurora.sfcore.model.feed.FeedPost
import com.oblalin.aurora.sfcore.navigation_drawer.feed.FeedAdapter
import com.oblalin.aurora.sfcore.navigation_drawer.feed.`FeedAdapter$FeedListener` as FeedAdapterFeedListener
import com.oblalin.aurora.sfcore.navigation_drawer.feed.MultiModeClickListener
import com.oblalin.aurora.sfcore.recognition.ui.RecognitionPeopleListBottomSheetDialog
import com.oblalin.aurora.sfcore.views.SimpplrImageView
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular
import com.oblalin.aurora.zeus.navigation_drawer.FeedListener
import kotlin.jvm.internal.Ref
import reporting.CrashReporter
import base.AppContext
import okio.v
import org.json.JSONObject

// kind selects which of the shared click handlers runs on the captured values
class SwitchClickListener(private val kind: Int, private val first: Any?, private val second: Any, private val third: Any?, private val fourth: Any) : View.OnClickListener {
    override fun onClick(p0: View?) {
        when (kind) {
            0 -> {
            // The attachment sheet has no comment box, so it passes none.
            val commentBox = first as EditText?
            val alertDialog = second as AlertDialog
            // BooleanRef is a shared mutable holder, so the flag is read at click time and
            // reflects changes made after this listener was built.
            val isNativeVideoEnabled = third as Ref.BooleanRef
            val attachmentDialogCallback = fourth as IAttachmentDialogCallback
            // The keyboard is hidden first, and only when a comment box was passed.
            commentBox?.let { ViewUtils.hideKeyboard(it) }
            alertDialog.dismiss()
            // The option code depends only on the flag: 13 when it is true, 15 otherwise.
            if (isNativeVideoEnabled.element) {
                attachmentDialogCallback.onClickOfAttachmentOptionItem(
                    13
                )
            } else {
                attachmentDialogCallback.onClickOfAttachmentOptionItem(15)
            }
        }

        1 -> {
        val no_image_boolean = true
        val holder = first as FeedRecognitionViewHolder
        val data = second as FeedPost
        val feedComingFrom = third as FeedType?
        val feedListener = fourth as FeedAdapterFeedListener
        // Read at click time, so it is the holder's current adapter position, or NO_POSITION (-1)
        // if the holder is no longer bound.
        val position = holder.bindingAdapterPosition
        val context = holder.context
        val binding = holder.binding
        val ivLike: SimpplrImageView = binding.imageView1
        val tvLike: CustomTextView_Regular = binding.likeCount
        // The call goes ahead only when online, with a non-empty id and no like call already
        // running; online with an empty id or a running call does nothing, and offline shows an
        // error only inside a NetworkActivity.
        if (AppUtils.isNetworkAvailable() && data.id.isNotEmpty() && !data.isLikeUnlikeApiCallExecuting()) {
            CrashReporter.logPostLike(
                AnalyticsEvent.postLike,
                data.id,
                ivLike.tag.toString().equals("likedempty", ignoreCase = true),
                feedComingFrom
            )

            if (ivLike.tag.toString().equals("likedempty", ignoreCase = true)) {
                CrashReporter.likeUnlikePost(
                    position,
                    data,no_image_boolean,
                    feedComingFrom,
                    feedListener,
                    context,
                    tvLike,
                    ivLike
                )
            } else {
                CrashReporter.likeUnlikePost(
                    position,
                    data,
                    false,
                    feedComingFrom,feedListener, context, tvLike,
                    ivLike
                )
            }
        } else if (AppUtils.isNetworkAvailable()) {
        } else if (context is NetworkActivity) {
            CommonUtils.showNetworkError(
                "ERROR_INTERNETCONNECTION",
                context
            )
        }
    }

        2 -> {
        val recognitionItem = first as DelegateItem
        val awardName = second as String
        val awardsViewHolder = third as BindingViewHolder
        val adapter = fourth as RecognitionAwardAdapter
        val progressDialog: Dialog? = DialogHolder.progressDialog
        val frequency = recognitionItem.frequency
        val categoryName = awardName
        // A null goal text becomes an empty string, so the dialog always gets a non-null goal.
        val goal = awardsViewHolder.binding.goalText.text?.toString() ?: ""
        DateConverter.showRecognitionDialog(
            awardsViewHolder.binding.root.context,
            MultiModeClickListener(2, adapter, recognitionItem),
            frequency,
            categoryName,
            goal
        )
    }
    3 -> {
        // This kind never reads first, so any value there, including null, works.
        val items = second as ArrayList<PeopleItem?>
        val activityItem = third as ActivityItem
        val context = fourth as Context
        val talteVan: TalteVan? = activityItem.award
        // More than one recipient opens the people list sheet, exactly one opens that person's
        // profile, and an empty list does nothing.
        if (items.size > 1) {
            val data = ArrayList<String>()
            for (item in items) {
                // A null item or null peopleId becomes an empty string, so the list keeps one
                // entry per item, in order.
                data.add(item?.peopleId ?: "")
            }
            val bottomSheetFragment: RecognitionPeopleListBottomSheetDialog =
                RecognitionPeopleListBottomSheetDialog()
            val bundle = Bundle()
            bundle.putParcelable("award_detail", talteVan)
            bundle.putStringArrayList("data", data)
            bottomSheetFragment.setArguments(bundle)
            bottomSheetFragment.show(
                (context as AppCompatActivity).getSupportFragmentManager(),
                "RecognitionPeopleListBottomSheetDialog"
            )
        } else if (items.size == 1) {
            // A null person or id opens the profile with an empty id.
            CrashReporter.openPeopleProfile(context, (items[0]?.peopleId ?: ""))

        }
    }

    4 -> {
        val context = second as Context
        val value = third as String
        val balloon = fourth as Balloon
        // The clipboard comes from the application context, while the toast uses the passed
        // context for its text and display.
        val clipboard: ClipboardManager =
            AppContext.instance.getSystemService("clipboard") as ClipboardManager
        clipboard.setText(value)
        val toast = Toast.makeText(
            context,
            context.resources.getString(R.string.MyUtility_copy_to_clipboard),
            Toast.LENGTH_SHORT
        )
        toast.show()
        balloon.dismiss()
    }
    5 -> {
        val holder = first as FeedPostViewHolder
        // Mirrors kind 1 for the zeus feed model, with its own network check, analytics event and
        // like call.
        val data = second as com.oblalin.aurora.zeus.model.feed.FeedPost
        val feedComingFrom = third as FeedListingType
        val feedListener = fourth as FeedListener
        val position = holder.bindingAdapterPosition
        val context = holder.context
        val binding = holder.binding
        val ivLike: com.oblalin.aurora.zeus.views.SimpplrImageView = binding.likeDImage
        val tvLike: com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Regular = binding.likeCount
        if (ZeusUtils.isNetworkAvailable()) {
            if (data.getId().isNotEmpty()) {
                if (!data.isLikeUnlikeApiCallExecuting()) {
                    // liked is true when the tag reads likedempty in any case, and then the
                    // event's action is like, otherwise unlike.
                    val liked = ivLike.tag.toString()
                        .equals("likedempty", ignoreCase = true)
                    val eventData = JSONObject()
                    // A failing put is caught and reported, and the event below is still logged
                    // with whatever fields were set before the failure.
                    try {
                        // Posts from the CONTENT feed are labelled comment, and every other feed
                        // type post.
                        val postType = if (feedComingFrom == FeedListingType.CONTENT) "comment" else "post"
                        eventData.put("post_id", data.getId())
                        eventData.put("post_type", postType)
                        eventData.put("action", if (liked) "like" else "unlike")
                    } catch (e: Exception) {
                        e.printStackTrace()
                        CrashReporter.recordException(e)
                    }
                    SessionUtils.logEvent(ZeusAnalyticsEvent.postLike, eventData)
                    // The like request goes out with the feed interaction callback (kind 8, as the feed loaders use it).
                    val likeCallback = ApiCallback(8, data, null, androidx.lifecycle.MutableLiveData<Any?>())
                    // The tag is tested again rather than reusing liked; with the tag unchanged
                    // both agree, so likedempty passes true and any other tag false.
                    if (ivLike.tag.toString().equals("likedempty", ignoreCase = true)) {
                        v.B(
                            position,
                            data,
                            true,
                            likeCallback,
                            feedListener,
                            context,
                            tvLike,
                            ivLike
                        )
                    } else {
                        v.B(
                            position,
                            data,
                            false,
                            likeCallback,
                            feedListener,
                            context,
                            tvLike,
                            ivLike
                        )
                    }
                    // Returning here keeps a sent like from reaching the offline check below.
                    return
                }
            }
        }
        // Reached when any check above failed; the network is queried again, and only the offline
        // case inside a zeus NetworkActivity shows an error.
        if (!ZeusUtils.isNetworkAvailable() && context is com.oblalin.aurora.zeus.NetworkActivity) {
            CommonUtils.showZeusNetworkError(
                "ERROR_INTERNETCONNECTION",
                context
            )
        }
    }
    else -> {
        // Any unlisted kind repeats kind 4: copy the text, show the toast, dismiss the balloon.
        val context = second as Context
        val value = third as String
        val balloon = fourth as Balloon
        val clipboard: ClipboardManager =
            AppContext.instance.getSystemService("clipboard") as ClipboardManager
        clipboard.setText(value)
        val toast = Toast.makeText(
            context,
            context.resources.getString(R.string.MyUtility_copy_to_clipboard),
            Toast.LENGTH_SHORT
        )
        toast.show()
        balloon.dismiss()
    }
    }

}
}
