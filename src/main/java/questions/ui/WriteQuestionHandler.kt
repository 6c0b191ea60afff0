/*
 * Routes results observed on the write-question screen to UI updates on WriteQuestionFragment. The
 * caseIndex, fixed when the handler is built, chooses both the expected result type and the
 * reaction. invoke sends indexes 0, 1 and 9 to handleIntegerResult, 2 and 10 to 12 to
 * handleListResult, and 3 to 8 to handleBooleanResult. Any other index is treated as a created
 * QuestionItem that is reported back to the activity. Each helper switches on caseIndex again, so
 * its else branch serves the last index routed to it.
 */
package questions.ui

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import app.util.AppUtils
import app.util.UiHelper.hideView
import app.util.UiHelper.showView
import app.collections.ListUtils
import app.imageload.DismissClickListener
import app.imageload.DialogHolder
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.model.question.QuestionItem
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular
import com.oblalin.aurora.sfcore.questions.createQuestion.writeQuestion.WriteQuestionFragment
import com.oblalin.aurora.sfcore.views.PostMentionTopicEditText
import com.oblalin.aurora.sfcore.model.feed.FeedFile
import com.oblalin.aurora.sfcore.model.feed.FileUploadState
import app.core.session.CommonUtils
import app.people9.PeopleListItem

class WriteQuestionHandler(val fragment: WriteQuestionFragment, val caseIndex: Int) :
    Function1<Any?, Unit> {
    /**
     * A value of the wrong type for the index throws ClassCastException at its cast. Null passes
     * the nullable casts but fails the non-null QuestionItem cast in the else branch.
     */
    override fun invoke(result: Any?) {
        when (caseIndex) {

            0 -> {
                handleIntegerResult(result as Int?)
            }
            1 -> {
                handleIntegerResult(result as Int?)
            }
            2 -> {
                handleListResult(result as ArrayList<*>?)
            }
            3 -> {
                handleBooleanResult(result as Boolean?)
            }
            4 -> {
                handleBooleanResult(result as Boolean?)
            }
            5 -> {
                handleBooleanResult(result as Boolean?)
            }
            6 -> {
                handleBooleanResult(result as Boolean?)
            }
            7 -> {
                handleBooleanResult(result as Boolean?)
            }
            8 -> {
                handleBooleanResult(result as Boolean?)
            }
            9 -> {
                handleIntegerResult(result as Int?)
            }
            10 -> {
                handleListResult(result as ArrayList<*>?)
            }
            11 -> {
                handleListResult(result as ArrayList<*>?)
            }
            12 -> {
                handleListResult(result as ArrayList<*>?)
            }
            else -> {
                val model = result as QuestionItem
                // The keyboard is hidden through the question input before the result leaves the
                // screen.
                AppUtils.hideKeyboard(fragment.findCachedView(R.id.inputTextQuestion) as PostMentionTopicEditText)
                // The activity callback receives the question and site ids, a QuestionResponse
                // value of 0, and the whole item as a Parcelable.
                val resultData = Bundle()
                resultData.putInt("QuestionResponse", 0)
                resultData.putString("questionId", model.questionId)
                resultData.putString("siteId", model.siteId)
                resultData.putParcelable("questionItem", model)
                fragment.activityCallback.sendActivityResult(resultData)
            }
        }
    }

    /**
     * Index 0 ignores the value and refreshes the attachment list. Index 1 reacts to an upload
     * status code. The else branch (index 9) shows the attached-file count: 3 uses the plural
     * string and 1 the singular one, while null throws at the non-null assertion.
     */
    private fun handleIntegerResult(result: Int?) {
        when (caseIndex) {
            0 -> {
                if (fragment.attachmentsAdapter != null)
                    fragment.attachmentsAdapter?.setAttachments(
                        fragment.uploadViewModel.imageItems,
                        false
                    )

                // The post button state is recomputed only when the image list exists and is empty
                // and the question text is empty.
                if (null != fragment.uploadViewModel.imageItems && fragment.uploadViewModel.imageItems.isEmpty() && (fragment.findCachedView(
                        R.id.inputTextQuestion
                    ) as PostMentionTopicEditText).text?.length == 0
                )
                    fragment.updatePostButtonState()
            }
            1 -> {
                // Codes 0 and 1 both just recompute the post button, and code 2 depends on upload
                // errors and the network; null or any other code does nothing.
                if (result != null && result == 1) {
                    fragment.updatePostButtonState()
                } else if (result != null && result == 0) {
                    fragment.updatePostButtonState()
                } else if (result != null && result == 2) {
                    // With upload errors and a network, the post button is swapped for a progress
                    // bar. Otherwise the bar is hidden and the button state is recomputed.
                    if (fragment.uploadViewModel.hasUploadErrors && AppUtils.isNetworkAvailable()) {
                        hideView(fragment.binding!!.postButton)
                        showView(fragment.findCachedView(R.id.postButtonProgressbar) as ProgressBar)
                    } else {
                        hideView(fragment.findCachedView(R.id.postButtonProgressbar) as ProgressBar)
                        fragment.updatePostButtonState()
                    }
                }
            }
            else -> {
                (fragment.findCachedView(R.id.attachedFileTextView) as CustomTextView_Regular).text =
                    if (result!! > 1) fragment.getString(
                        R.string.content_attached_file_plural,
                        result.toString()
                    ) else fragment.getString(R.string.content_attached_file, result.toString())
            }
        }
    }

    /**
     * Index 2 handles auto-suggested questions, 10 attachment updates, 11 topic mentions, and the
     * else branch (index 12) people or site mentions.
     */
    private fun handleListResult(result: ArrayList<*>?) {
        when (caseIndex) {
            2 -> {
                // The auto-question list is shown only when ListUtils reports the result empty and
                // the question input has focus; otherwise nothing changes.
                if (ListUtils.isEmpty(result) && (fragment.findCachedView(R.id.inputTextQuestion) as PostMentionTopicEditText).isFocused)
                    showView(fragment.findCachedView(R.id.recyclerViewAutoQuestion) as RecyclerView)
            }
            10 -> {
                // Both the adapter and the list must be present, or the update is dropped.
                if (null != fragment.attachmentsAdapter && null != result) {
                    // Unchecked cast; the list is the upload view model's items (itemsUpdated).
                    @Suppress("UNCHECKED_CAST")
                    fragment.attachmentsAdapter?.setAttachments(result as ArrayList<FileUploadState?>, true)
                }
            }
            11 -> {
                // For an empty result the adapter is refilled from the view model and suggestions
                // are shown. For a non-empty one the topic's no-suggestion text is set, the
                // adapter is refilled and the mention layout is hidden.
                if (ListUtils.isEmpty(result)) {
                    fragment.mentionAdapter?.updateMentions(fragment.mentionViewModel.getResultItems())
                    fragment.mentionViewModel.showSuggestions()
                } else {
                    if (result != null) {
                        fragment.mentionSuggestions?.setTopicNoSuggestionString(fragment.mentionViewModel.topicToSearchFor)
                    }
                    fragment.mentionAdapter?.updateMentions(fragment.mentionViewModel.getResultItems())
                    fragment.hideMentionLayout()
                }
            }
            else -> {
                // This follows the topic branch, but uses the people or site search text for the
                // no-suggestion message.
                if (ListUtils.isEmpty(result)) {
                    fragment.mentionViewModel.showSuggestions()
                } else {
                    if (result != null) {
                        fragment.mentionSuggestions?.setPeopleOrSiteNoSuggestionsString(
                            fragment.mentionViewModel.mentionToSearchFor
                        )
                    }
                    fragment.hideMentionLayout()
                }
                // Any non-null list, empty or not, then replaces the adapter's mentions as people
                // items.
                if (result != null) {
                    @Suppress("UNCHECKED_CAST")
                    fragment.mentionAdapter?.updateMentions(result as ArrayList<PeopleListItem>)
                }
            }
        }
    }

    /**
     * Index 3 hides the progress dialog when the flag is false, and 4 shows an unsupported-file
     * toast whatever the value. Index 5 toggles the photos layout, 6 and 7 show format and size
     * error dialogs, and the else branch (index 8) toggles the attached-files layout.
     */
    private fun handleBooleanResult(result: Boolean?) {
        when (caseIndex) {
            3 -> {
                // A null flag throws at the non-null assertion. The context is checked because it
                // is null while the fragment is detached.
                if (!result!!) {
                    val context = fragment.context
                    if (context != null) {
                        DialogHolder.hideProgress(context)
                    }
                }
            }
            4 -> {
                CommonUtils.showToast(
                    fragment,
                    fragment.getString(R.string.common_filenotsupported)
                )
            }
            5 -> {
                if (result!!) showView(fragment.findCachedView(R.id.photosLayout) as LinearLayout) else hideView(
                    fragment.findCachedView(R.id.photosLayout) as LinearLayout
                )
            }
            6 -> {
                // The format and size error dialogs differ only in their texts and in the code
                // given to DismissClickListener, 8 here and 9 below.
                val onClickAction = DismissClickListener(8)
                fragment.attachmentDialogHelper.showAlertDialog(
                    fragment.requireActivity(),
                    fragment.getString(R.string.error_title_format_not_supported),
                    fragment.getString(R.string.error_message_format_not_supported),
                    fragment.getString(R.string.common_ok),
                    null,
                    onClickAction,
                    null,
                    null
                )
            }
            7 -> {
                val onClickAction = DismissClickListener(9)
                fragment.attachmentDialogHelper.showAlertDialog(
                    fragment.requireActivity(),
                    fragment.getString(R.string.error_title_file_too_large),
                    fragment.getString(R.string.error_message_file_too_large),
                    fragment.getString(R.string.common_ok),
                    null,
                    onClickAction,
                    null,
                    null
                )
            }
            else -> {
                // True shows the attached-files layout and false hides it; null throws at the
                // assertion.
                if (result!!) showView(fragment.findCachedView(R.id.attachedfilesLinearLayout) as LinearLayout) else hideView(
                    fragment.findCachedView(R.id.attachedfilesLinearLayout) as LinearLayout
                )
            }
        }
    }

}
