package taltevan.click

import android.text.method.LinkMovementMethod

import app.album.listener2.ActionClickListener
import app.common.CommonUtils.hideKeyboard
import app.core.ads.StateHolder
import app.core.session.BrandUtils
import app.sitecontent.ActionRunnable
import app.text.TextViewHelper.formatMessage as sanitizeMessage
import app.text.TextViewHelper.setExpandableText as setTextWithOptions
import app.util.UiHelper.hideView
import app.util.UiHelper.showView

import avatars.AvatarStackHelper

import cheers.DateConverter

import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.model.recognition.TalteVan
import com.oblalin.aurora.commons.model.recognition_hub.ActivityItem
import com.oblalin.aurora.commons.model.recognition_hub.CommentItem
import com.oblalin.aurora.commons.model.company_values.ICompanyValueAndExpertise
import app.people9.PeopleListItem
import com.oblalin.aurora.commons.model.recognition_hub.ShowAllComments
import com.oblalin.aurora.sfcore.navigation_drawer.feed.SwitchedRunnable
import com.oblalin.aurora.sfcore.recognition_hub.talteVan.PeerTalteVanActivity

import java.util.ArrayList

import kotlinx.coroutines.CoroutineTextHelper

import lists.ListUtils

import strings.StringUtils

import app.image3.DrawableUtils

/**
 * One callback type serves several observers of the award detail screen; caseIndex picks the
 * branch, and arg must match the type that branch casts to, or the cast throws ClassCastException.
 */
class PeerAwardBindingLambda(
    private val activity: PeerTalteVanActivity,
    private val caseIndex: Int
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?) {
        when (caseIndex) {
            0 -> {
                val activityItem = arg as ActivityItem?
                if (activityItem != null) {
                    val binding = activity.binding
                    val awardBinding = binding.awardLayout.rewardLayout
                    awardBinding.setTalteVan(activityItem.award as TalteVan)
                    // Only names holding an "rti18n" key go through resource lookup; any other
                    // name is shown as given.
                    if (StringUtils.isNotEmpty(activityItem.award?.awardName) && activityItem.award?.awardName?.contains("rti18n") == true) {
                        val transformedString = safeLocalizedString(activityItem.award?.awardName)
                        awardBinding.author.text = transformedString
                    } else {
                        awardBinding.author.text = activityItem.award?.awardName
                    }
                    var message = activityItem.award?.description
                    if (StringUtils.isNotEmpty(activityItem.award?.description)) {
                        if (activityItem.award?.description?.contains("rti18n") == true) {
                            message = safeLocalizedString(activityItem.award?.description)
                        }
                    }
                    // The text is copied into a val so the smart cast to non-null holds for the
                    // setTextWithOptions call.
                    val t = message
                    val timeTextView = awardBinding.txtRecognitionDesc
                    // The award id is stored as the tag, with "" when the id is null, so the tag
                    // is never null.
                    timeTextView.tag = activityItem.award?.id ?: ""
                    if (StringUtils.isNotBlank(message)) {
                        showView(timeTextView)
                        if (t != null) {
                            setTextWithOptions(
                                timeTextView,
                                2,
                                t
                            )
                        }
                    } else {
                        hideView(timeTextView)
                    }
                    activityItem.recipients?.let {
                        AvatarStackHelper.bindAvatars(
                            awardBinding.peopleContainer,
                            it,
                            activity.picasso,
                            activity
                        )
                    }
                    val cheers = activityItem.cheers
                    if (cheers?.cheered == true) {
                        DateConverter.showCheerIcon(
                            activity,
                            binding.awardLayout.cheerImageView
                        )
                    } else {
                        DateConverter.hideCheerIcon(
                            activity,
                            binding.awardLayout.cheerImageView
                        )
                    }
                    // LinkMovementMethod is set before rendering so links inside the message
                    // respond to taps.
                    awardBinding.subtitle.movementMethod = LinkMovementMethod.getInstance()
                    awardBinding.subtitle.linksClickable = true
                    activityItem.message?.let {
                        val text = sanitizeMessage(it)
                        activity.expandCollapseTextView.renderText(
                            activity,
                            awardBinding.subtitle, 3, activity.resources.getString(R.string.common_see_more), true, text
                        )
                    }
                    binding.awardLayout.likeButton.setOnClickListener(
                        ActionClickListener(
                            13,
                            activityItem,
                            activity,
                            activity
                        )
                    )
                    awardBinding.description.setOnClickListener(
                        ActivityItemClickListener(
                            activity,
                            activityItem,
                            0
                        )
                    )
                    binding.awardLayout.closeButton.setOnClickListener(
                        PeerAwardActionListener(
                            activity,
                            4
                        )
                    )
                    awardBinding.peopleContainer.setOnClickListener(
                        ActivityItemClickListener(
                            activity,
                            activityItem,
                            1
                        )
                    )
                    // Award layout views are hidden first; the category chips and the recurrence
                    // date below are shown only when their data exists.
                    activity.hideAwardLayoutViews()
                    // Company values come before expertise, so chips keep that order; a null list
                    // adds nothing.
                    val categoryList = ArrayList<ICompanyValueAndExpertise>()
                    activityItem.dorlaZa?.let { categoryList.addAll(it as Collection<ICompanyValueAndExpertise>) }
                    activityItem.expertise?.let { categoryList.addAll(it as Collection<ICompanyValueAndExpertise>) }
                    if (categoryList.size > 0) {
                        showView(awardBinding.flexboxLayout)
                        awardBinding.flexboxLayout.setFlexLabelClickCallback(activity)
                        awardBinding.flexboxLayout.setItems(categoryList, BrandUtils.getBrandColor())
                    } else {
                        hideView(awardBinding.flexboxLayout)
                    }
                    // The card background and the date appear only when recurring has a startDate;
                    // with no frequency the date text is set to null.
                    activityItem.recurring?.let {
                        it.startDate?.also { startDate ->
                            awardBinding.rewardCardLayout.background =
                                DrawableUtils.getDrawable(
                                    activity,
                                    R.drawable.recognition_nomination_colleague_card_bg
                                )
                            showView(awardBinding.txtRecognitionDate)
                            awardBinding.txtRecognitionDate.text =
                                activityItem.recurring?.frequency?.let { frequency ->
                                    CoroutineTextHelper.formatRecurrence(
                                        startDate,
                                        frequency
                                    )
                                }
                        }
                    }
                }
                return
            }
            1 -> {
                // A null list leaves the comments adapter unchanged.
                val resultComments = arg as ArrayList<CommentItem?>?
                resultComments?.let {
                    activity.commentsAdapterLazy.value.updateComments(
                        it
                    )
                }
                return
            }
            4 -> {
                val resultTopics = arg as ArrayList<Any>?
                if (ListUtils.isEmpty(resultTopics)) {
                    activity.awardAdapterLazy.value.updateMentions(activity.postViewModel.mentionItems)
                    activity.postViewModel.showSuggestions()
                } else {
                    resultTopics?.let {
                        activity.mentionData?.topicNoSuggestionString = activity.postViewModel.currentTopicTerm
                    }
                    activity.awardAdapterLazy.value.updateMentions(activity.postViewModel.mentionItems)
                    activity.hideMentionLayout()
                }
                return
            }
            5 -> {
                val resultMentions = arg as ArrayList<PeopleListItem>?
                if (ListUtils.isEmpty(resultMentions)) {
                    activity.postViewModel.showSuggestions()
                } else {
                    resultMentions?.let {
                        activity.mentionData?.peopleOrSiteNoSuggestionsString = activity.postViewModel.currentTerm
                    }
                    activity.hideMentionLayout()
                }
                // Unlike topics, mentions replace the adapter items with the result itself,
                // including an empty list.
                resultMentions?.let {
                    activity.awardAdapterLazy.value.updateMentions(
                        it
                    )
                }
                return
            }
            2 -> {
                val item = arg as ShowAllComments?
                if (item != null) {
                    // Nothing changes when either count is null. When the total is zero or less,
                    // the "previous comments" row is hidden.
                    val totalResultCount = item.totalCount?.toInt()
                    if (totalResultCount != null) {
                        if (totalResultCount > 0) {
                            val listCount = item.listCount?.toInt()
                            if (listCount != null) {
                                val limitString = " (" + activity.resources.getString(R.string.replies_showing_more, listCount.toString(), totalResultCount.toString()) + ")"
                                // If fewer than 3 replies are unshown, "show all" is used,
                                // otherwise "show previous". For example, with total 10 and
                                // listCount 8 the gap is 2, so "show all" is used.
                                if (totalResultCount - listCount < 3) {
                                    val text = activity.resources.getString(R.string.feed_reply_show_all) + limitString
                                    activity.binding.awardLayout.previousComments.showAllText.text = text
                                } else {
                                    val text = activity.resources.getString(R.string.recognition_hub_show_previous) + limitString
                                    activity.binding.awardLayout.previousComments.showAllText.text = text
                                }
                                showView(activity.binding.awardLayout.previousComments.showPreviousCommentsLayout)
                            }
                        } else hideView(activity.binding.awardLayout.previousComments.showPreviousCommentsLayout)
                    }
                }
                return
            }
            3 -> {
                // This runs after a comment is posted. The attachments and the input are cleared,
                // and the scroll is posted so it runs after layout.
                activity.clearAttachedLists()
                activity.postEditText.setText("")
                activity.postEditText.clearFocus()
                activity.binding.scrollView.post(ActionRunnable(activity, 4))
                hideKeyboard(activity.postEditText)

                val activityItem = activity.awardViewModel.searchState.value as ActivityItem?
                // The local count is incremented in place on the current state object; a null
                // count stays null and the label then shows "null".
                activityItem?.comments?.count = activityItem?.comments?.count?.plus(1)
                activity.binding.awardLayout.commentCount.text = (activity.awardViewModel.searchState.value as ActivityItem?)?.comments?.count.toString()
                activity.viewModel.pendingItems?.clear()
                activity.postViewModel.pendingSelections.clear()
                // The result is set after the count changes, so the caller receives the updated
                // state.
                activity.setActivityResult()
                return
            }
            else -> {
                // Any other index passes the StateHolder to the UI thread, so it is safe to call
                // from a background thread.
                val state = arg as StateHolder?
                activity.runOnUiThread(
                    SwitchedRunnable(
                        12,
                        state,
                        activity
                    )
                )
                return
            }
        }
    }

    // Turns an "rti18n" key into a string resource name and resolves it, falling back to the key itself.
    private fun safeLocalizedString(value: String?): String {
        // Resource names can't contain "." or ":", so both become "_"; for example
        // "rti18n.award:name" resolves as "rti18n_award_name".
        val key = value?.replace(".", "_")?.replace(":", "_")
        return try {
            // getIdentifier returns 0 for an unknown name, and getString(0) throws
            // Resources.NotFoundException, which the catch below turns into the key.
            val resourceId = activity.resources.getIdentifier(key, "string", activity.packageName)
            activity.getString(resourceId)
        } catch (e: RuntimeException) {
            // The fallback is the rewritten key, not the raw input, so an unresolved name shows
            // underscores in place of dots and colons.
            key ?: ""
        }
    }
}
