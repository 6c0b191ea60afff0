/*
 * Reacts to values passed in for a CreateRecognitionFragment, where kind decides both the expected
 * type of the value and the UI response. invoke casts the argument to the type for its kind, then
 * hands it to the integer, list, boolean or throwable handler. Text and toxicity results are
 * handled inside invoke itself. The responses update attachment labels, mention suggestions,
 * submit enablement and dialogs, and can close the host activity. A value of the wrong type for
 * its kind fails at the cast.
 */
package app.recognition.callbacks

import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.model.report.ToxicityResult
import com.oblalin.aurora.sfcore.model.feed.FileUploadState
import app.people9.PeopleListItem
import com.oblalin.aurora.sfcore.recognition.ui.give_recognition.CreateRecognitionFragment
import app.imageload.DismissClickListener
import dialogutil.DialogUtils
import fragmentutil.FragmentUtils
import lists.ListUtils
import util.AppUtils
import app.util.ErrorReporter
import extensions.KeyboardUtils
import app.util.UiHelper

class CreateRecognitionCallback(
    private val fragment: CreateRecognitionFragment,
    private val kind: Int
) : Function1<Any?, Unit> {

    private fun handleInteger(integer: Int?) {
        when (kind) {
            0 -> {
                val fragment = fragment
                // Kind 0 requires a count, and null throws here. The plural label is used only
                // above one, so 0 and 1 read singular, while 3 gives the plural string with "3".
                val selectedCount = integer!!
                val fileLabel = if (selectedCount > 1) {
                    fragment.getString(
                        R.string.content_attached_file_plural,
                        selectedCount.toString()
                    )
                } else {
                    fragment.getString(
                        R.string.content_attached_file,
                        selectedCount.toString()
                    )
                }
                fragment.binding!!.titleText.setText(fileLabel)
            }
            2 -> {
                val adapter = fragment.topicsAdapter
                // Kind 2 ignores the value and reloads the adapter from the media view model's
                // image items with false, whereas kind 1 passes true.
                adapter?.setAttachments(
                    fragment.mediaViewModel.imageItems,
                    false
                )
                fragment.updateSubmitEnabled()
            }
            else -> {
                val selectedCount = integer
                // Only kind 3 reaches this branch. A value of 0 or 1 re-evaluates submit through
                // the fragment. A value of 2 posts hasUploadErrors combined with network
                // availability. Null or any other number does nothing.
                if (selectedCount == null || selectedCount != 1) {
                    if (selectedCount == null || selectedCount != 0) {
                        if (selectedCount != null && selectedCount == 2) {
                            fragment.createViewModel.submitEnabled.postValue(
                                fragment.mediaViewModel.hasUploadErrors && AppUtils.isNetworkAvailable()
                            )
                        }
                    } else {
                        fragment.updateSubmitEnabled()
                    }
                } else {
                    fragment.updateSubmitEnabled()
                }
            }
        }
    }

    private fun handleList(list: ArrayList<*>?) {
        when (kind) {
            1 -> {
                // Kind 1 ignores a null list; otherwise it replaces the adapter's attachments with
                // the list, flag true.
                if (list != null) {
                    val adapter = fragment.topicsAdapter
                    @Suppress("UNCHECKED_CAST")
                    adapter?.setAttachments(
                        list as ArrayList<FileUploadState>,
                        true
                    )
                }
            }
            4 -> {
                // Kind 4 with a null or empty list shows suggestions. A non-empty list sets the
                // people-or-site no-suggestions text from the current term and hides the mention
                // layout. Any non-null list, empty included, then goes to the people adapter.
                if (ListUtils.isNullOrEmpty(list)) {
                    fragment.mentionViewModel.showSuggestions()
                } else {
                    if (list != null) {
                        val suggestionsProvider = fragment.suggestionsProvider
                        suggestionsProvider?.setPeopleOrSiteNoSuggestionsString(
                            fragment.mentionViewModel.currentTerm
                        )
                    }
                    fragment.hideMentionLayout()
                }
                if (list != null) {
                    val peopleAdapter = fragment.peopleAdapter
                    @Suppress("UNCHECKED_CAST")
                    peopleAdapter?.updateMentions(list as ArrayList<PeopleListItem>)
                }
            }
            else -> {
                // Kind 7 only checks whether the list is empty and never reads its items. In both
                // cases it refreshes the people adapter from resultItems. The non-empty case also
                // sets the topic no-suggestion text and hides the mention layout.
                if (ListUtils.isNullOrEmpty(list)) {
                    val peopleAdapter = fragment.peopleAdapter
                    peopleAdapter?.updateMentions(
                        fragment.mentionViewModel.resultItems
                    )
                    fragment.mentionViewModel.showSuggestions()
                } else {
                    if (list != null) {
                        val suggestionsProvider = fragment.suggestionsProvider
                        suggestionsProvider?.setTopicNoSuggestionString(
                            fragment.mentionViewModel.lastQuery
                        )
                    }
                    val peopleAdapter = fragment.peopleAdapter
                    peopleAdapter?.updateMentions(
                        fragment.mentionViewModel.resultItems
                    )
                    fragment.hideMentionLayout()
                }
            }
        }
    }

    /**
     * Serves kinds 6, 8, 9, 10, 11, 13 and 15; only 8, 13 and 15 read the value.
     */
    private fun handleBoolean(b1: Boolean) {
        when (kind) {
            // Kind 6 hides the keyboard, then sets result -1 (Activity.RESULT_OK) and finishes the
            // host activity. With no activity attached, only the keyboard is hidden.
            6 -> {
                val fragment = fragment
                val binding = fragment.binding!!
                KeyboardUtils.hideKeyboard(binding.commentInput)
                fragment.activity?.setResult(-1)
                fragment.activity?.finish()
            }
            8 -> {
                // Kind 8 shows a dialog only for false, and only while a context is attached.
                if (!b1) {
                    val fragment = fragment
                    val context = fragment.getContext()
                    if (context != null) {
                        DialogUtils.showDialog(context)
                    }
                }
            }
            9 -> {
                val fragment = fragment
                val message = fragment.getString(R.string.common_filenotsupported)
                FragmentUtils.showToast(fragment, message)
            }
            // Kinds 10 and 11 build the same OK-only alert, differing only in strings and the
            // DismissClickListener code.
            10 -> {
                val fragment = fragment
                val dialogHelper = fragment.attachmentDialogHelper
                val fragment2 = fragment
                dialogHelper.showAlert(
                    fragment2.requireActivity(),
                    fragment2.getString(R.string.error_title_format_not_supported),
                    fragment2.getString(R.string.error_message_format_not_supported),
                    fragment2.getString(R.string.common_ok),
                    null,
                    DismissClickListener(10),
                    null,
                    null
                )
            }
            11 -> {
                val fragment = fragment
                val dialogHelper = fragment.attachmentDialogHelper
                val fragment2 = fragment
                dialogHelper.showAlert(
                    fragment2.requireActivity(),
                    fragment2.getString(R.string.error_title_file_too_large),
                    fragment2.getString(R.string.error_message_file_too_large),
                    fragment2.getString(R.string.common_ok),
                    null,
                    DismissClickListener(11),
                    null,
                    null
                )
            }
            13 -> {
                val fragment = fragment
                // Kind 13 shows or hides the attached files layout from the value, then
                // re-evaluates submit.
                if (b1) {
                    UiHelper.showView(fragment.binding!!.attachedFilesLayout)
                } else {
                    UiHelper.hideView(fragment.binding!!.attachedFilesLayout)
                }
                fragment.updateSubmitEnabled()
            }
            else -> {
                // Kind 15 posts the value as the submit enabled state; postValue allows this from
                // a background thread.
                val fragment = fragment
                fragment.createViewModel.submitEnabled.postValue(b1)
            }
        }
    }

    /**
     * Kinds 0 to 15 are routed explicitly; any other kind expects a ToxicityResult.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0, 2, 3 -> handleInteger(p1 as Int?)
            1, 4, 7 -> handleList(p1 as ArrayList<*>?)
            // Kind 5 and the boolean kinds cast to non-null types, so a null argument throws.
            5 -> handleThrowable(p1 as Throwable)
            6, 8, 9, 10, 11, 13, 15 -> handleBoolean(p1 as Boolean)
            // Kind 12 ignores the text and re-evaluates submit, while kind 14 shows the text
            // through the attachment dialog helper.
            12 -> {
                val text = p1 as String
                when (kind) {
                    12 -> fragment.updateSubmitEnabled()
                    else -> {
                        val fragment = fragment
                        fragment.attachmentDialogHelper.showError(
                            fragment.activity,
                            text
                        )
                    }
                }
            }
            14 -> {
                val text = p1 as String
                when (kind) {
                    12 -> fragment.updateSubmitEnabled()
                    else -> {
                        val fragment = fragment
                        fragment.attachmentDialogHelper.showError(
                            fragment.activity,
                            text
                        )
                    }
                }
            }
            else -> {
                // A toxic result opens a moderation dialog listing its reasons, and
                // ToxicityAlertCallback receives the choice. Without a context, nothing happens. A
                // non-toxic result is submitted directly.
                val result = p1 as ToxicityResult
                if (result.isToxic) {
                    val fragment = fragment
                    val context = fragment.getContext()
                    if (context != null) {
                        UiHelper.showModerationDialog(
                            context,
                            result.reasons,
                            ToxicityAlertCallback(fragment, result)
                        )
                    }
                } else {
                    val fragment = fragment
                    fragment.submitRecognition(result)
                }
            }
        }
    }

    /**
     * Errors are shown through ErrorReporter only while the fragment has a context; otherwise they
     * are dropped.
     */
    private fun handleThrowable(e: Throwable) {
        val fragment = fragment
        val context = fragment.getContext()
        if (context != null) {
            ErrorReporter.getInstance().showError(context, e)
        }
    }
}
