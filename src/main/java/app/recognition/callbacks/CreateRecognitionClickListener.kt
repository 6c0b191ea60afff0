/*
 * Handles clicks on CreateRecognitionFragment views, where action picks the behavior. The actions
 * are submitting, starting a mention, opening the attached files screen, picking media, or opening
 * the share in feed flow. Any action other than 0 to 3 opens the share flow.
 */
package app.recognition.callbacks

import analytics.AnalyticsTracker
import android.content.Intent
import android.view.View
import app.core.state.AppPreferences
import com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.AttachedFiles.AttachedFiles_Activity
import com.oblalin.aurora.sfcore.recognition.ui.give_recognition.CreateRecognitionFragment
import json.JsonParser
import lists.ListUtils
import util.AppUtils
import app.util.UiHelper

class CreateRecognitionClickListener(
    private val fragment: CreateRecognitionFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val fragment = fragment
                // Submitting needs a network. Without one, an ERROR_INTERNETCONNECTION error is
                // shown and nothing else happens.
                if (AppUtils.isNetworkAvailable()) {
                    val binding = fragment.binding!!
                    val checkbox = binding.shareOnFeedLayout.shareSwitch
                    // An unchecked share switch clears the view model's feedType before either
                    // submit path runs.
                    if (!checkbox.isChecked) {
                        fragment.createViewModel.feedType = null
                    }
                    // With content moderation on, the comment text goes to the suggestion view
                    // model for checking instead of being submitted here, and a null text becomes
                    // empty. Otherwise submitRecognition receives null in place of a toxicity
                    // result.
                    if (AppPreferences.isShowContentModeration()) {
                        val viewModel = fragment.suggestionViewModelLazy.value
                        val text = binding.commentInput.text?.toString()
                        viewModel.checkContent(text ?: "")
                    } else {
                        fragment.submitRecognition(null)
                    }
                } else {
                    fragment.attachmentDialogHelper.showError(
                        fragment.requireContext(),
                        Throwable("ERROR_INTERNETCONNECTION")
                    )
                }
            }
            1 -> {
                // Focus comes first so the keyboard opens on the comment input; the mention symbol
                // is then inserted there.
                val fragment = fragment
                fragment.binding!!.commentInput
                        .requestFocus()
                val binding = fragment.binding!!
                val inputText = binding.commentInput
                UiHelper.showKeyboard(inputText)
                fragment.binding!!.commentInput
                        .insertMentionSymbol()
            }
            2 -> {
                val fragment = fragment
                val pendingFiles = fragment.mediaViewModel
                        .pendingFiles
                if (pendingFiles != null) {
                    ListUtils.isNullOrEmpty(pendingFiles)
                }
                val jsonParser = JsonParser()
                val intent = Intent(fragment.requireContext(), AttachedFiles_Activity::class.java)
                // The pending files are passed to the attached files screen as JSON under
                // "attachedfiles".
                intent.putExtra(
                    "attachedfiles",
                    jsonParser.toJson(fragment.mediaViewModel.pendingFiles)
                )
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                fragment.attachedFilesLauncher.launch(intent)
            }
            3 -> {
                val fragment = fragment
                val fileItems = fragment.mediaViewModel
                        .fileItems
                // Media picking runs only when fileItems is non-null. It passes the current file
                // count along with the cover image and bottom bar views.
                if (fileItems != null) {
                    val fileCount = fileItems.size
                    val activity = fragment.requireActivity()
                    val binding = fragment.binding!!
                    val networkErrorView = binding.coverImage
                    val binding2 = fragment.binding!!
                    val bottomBar = binding2.bottomBar
                    fragment.handleMediaSelection(
                        activity,
                        fileCount,
                        networkErrorView,
                        bottomBar,
                        true
                    )
                }
            }
            else -> {
                val fragment = fragment
                fragment.listener
                    ?.openShareInFeedFlow()
            }
        }
    }
}
