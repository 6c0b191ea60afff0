/*
 * Handles values passed to it as a one-argument callback from the create-recognition screen, and
 * the integer kind fixed at construction picks how the value p1 is cast and used. The branches
 * update the attachment title, the preview and mention adapters, the mention view model's flags
 * and the post button, or show dialogs, a toast, or finish the activity with RESULT_OK. Each
 * branch casts p1 to the type it expects, so an instance must only receive values of that type.
 * Several branches end by calling CreateRecognitionFragment.updatePostButtonState, so the post
 * button follows attachment and upload changes.
 */
package app.recognition.ui

import android.app.Activity
import app.core.session.MessageUtils
import app.imageload.DismissClickListener
import collections.ListUtils
import app.util.UiHelper
import util.AppUtils
import app.util2.FeedDialogHelper
import common.KeyboardUtils
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.model.feed.AuthoredBy
import com.oblalin.aurora.zeus.recognition.ui.give_recognition.CreateRecognitionFragment
import kotlin.jvm.internal.Lambda

/**
 * Extending Lambda with arity 1 and implementing (Any?) -> Unit lets one class serve wherever a
 * single-argument callback is expected.
 */
class RecognitionObserver(private val fragment: CreateRecognitionFragment, private val kind: Int) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val count = p1 as Int
                // Only a count above 1 picks the plural string, so 0 and 1 both use the singular.
                // Example: 3 gives content_attached_file_plural with "3".
                val fileAddedString: String = if (count > 1) {
                    fragment.getString(
                        R.string.content_attached_file_plural, count.toString()
                    )
                } else {
                    fragment.getString(
                        R.string.content_attached_file, count.toString()
                    )
                }
                fragment.binding!!.titleView.text = fileAddedString

            }
            1 -> {
                // A null list is ignored. The preview adapter gets mentions with true, while the
                // images in kind 2 are passed with false.
                val mentions = p1 as ArrayList<AuthoredBy?>?
                if (mentions != null) {
                    fragment.previewAdapter?.updateItems(mentions, true)
                }
            }
            2 -> {
                fragment.previewAdapter?.updateItems(fragment.attachmentViewModel.imageFiles, false)
                CreateRecognitionFragment.updatePostButtonState(fragment)
            }
            3 -> {
                // Status 0 or 1 recomputes the button through updatePostButtonState. Status 2
                // enables posting only when no upload is pending and the network is available. Any
                // other value, or null, changes nothing.
                val status = p1 as Int?
                if (status == 1 || status == 0) {
                    CreateRecognitionFragment.updatePostButtonState(fragment)
                } else if (status == 2) {
                    fragment.recognitionViewModel.isPostEnabled.setValue(
                        !fragment.attachmentViewModel.isUploadPending && AppUtils.isNetworkAvailable()
                    )
                }
            }
            4 -> {
                // Non-empty results set isLoading to true and the message and status flags to
                // false. An empty or null list hides the mention layout, and only an empty
                // non-null list sets the no-suggestions text for the current query. Any non-null
                // list is then given to attachmentAdapter.
                val authoredBys = p1 as ArrayList<AuthoredBy?>?
                if (ListUtils.isNotEmpty(authoredBys)) {
                    val viewModel = fragment.mentionViewModel
                    viewModel.isLoading.setValue(true)
                    viewModel.messageLiveData.setValue(false)
                    viewModel.statusLiveData.setValue(false)
                } else {
                    if (authoredBys != null) {
                        fragment.mentionSuggestionHelper?.setPeopleOrSiteNoSuggestionsString(
                            fragment.mentionViewModel.query
                        )
                    }
                    fragment.hideMentionLayout()
                }
                authoredBys?.let { fragment.attachmentAdapter?.updateItems(it)
                }
            }
            5 -> {
                val error = p1 as Throwable
                fragment.context?.let {
                    FeedDialogHelper.getInstance().showConnectionErrorDialog(
                        it,
                        error
                    )
                }
            }
            6 -> run {
                // The keyboard is hidden first. If the fragment is detached, activity is null and
                // only the keyboard is hidden.
                KeyboardUtils.hideKeyboard(fragment.binding!!.inputText)
                val activity = fragment.activity
                activity?.setResult(Activity.RESULT_OK)
                activity?.finish()
            }
            7 -> {
                // Works like kind 4 but for topics, and the adapter is refreshed from
                // mentionViewModel.mentionList rather than from p1.
                val mentions = p1 as ArrayList<AuthoredBy?>?
                if (ListUtils.isNotEmpty(mentions)) {
                    fragment.attachmentAdapter?.updateItems(fragment.mentionViewModel.mentionList)
                    val viewModel = fragment.mentionViewModel
                    viewModel.isLoading.setValue(true)
                    viewModel.messageLiveData.setValue(false)
                    viewModel.statusLiveData.setValue(false)
                } else {
                    if (mentions != null) {
                        fragment.mentionSuggestionHelper?.setTopicNoSuggestionString(
                            fragment.mentionViewModel.topicToSearchFor
                        )
                    }
                    fragment.attachmentAdapter?.updateItems(fragment.mentionViewModel.mentionList)
                    fragment.hideMentionLayout()
                }
            }
            8 -> {
                val isindexing = p1 as Boolean
                // Only false shows the attachment limit dialog, and true does nothing.
                if (!isindexing) {
                    fragment.feedDialogHelper.showReplyAttachmentLimitDialog(
                        fragment.requireActivity()
                    )
                }

            }
            9 -> {
               MessageUtils.showToast(fragment,fragment.getString(R.string.common_filenotsupported))
            }
            10 -> {

                // Kinds 10 and 11 each show a dialog with only an OK button, and each passes its
                // own DismissClickListener number.
                fragment.feedDialogHelper.showCustomDialog(
                    fragment.requireActivity(),
                    fragment.getString(R.string.error_title_format_not_supported),
                    fragment.getString(R.string.error_message_format_not_supported),
                    fragment.getString(R.string.common_ok),
                    null,
                    DismissClickListener(16),
                    null,
                    null
                )
            }
            11 -> {
                fragment.feedDialogHelper.showCustomDialog(
                    fragment.requireActivity(),
                    fragment.getString(R.string.error_title_file_too_large),
                    fragment.getString(R.string.error_message_file_too_large),
                    fragment.getString(R.string.common_ok),
                    null,
                    DismissClickListener(17),
                    null,
                    null
                )
            }
            12 -> {
                CreateRecognitionFragment.updatePostButtonState(fragment)
            }

        else -> {
                // Any other kind expects a Boolean that shows or hides the attached-files layout,
                // after which the post button is recomputed.
                val status = p1 as Boolean
                val attachedFilesLayout = fragment.binding!!.attachedFilesLayout
                if (status) {
                    UiHelper.showView(attachedFilesLayout)
                } else {
                    UiHelper.hideView(attachedFilesLayout)
                }
                CreateRecognitionFragment.updatePostButtonState(fragment)
            }
        }
    }
}
