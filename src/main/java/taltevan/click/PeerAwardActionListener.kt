/*
 * Handles clicks on the peer award screen, where the action code fixed at construction picks the
 * operation run against PeerTalteVanActivity. The operations are leaving the screen, sending a
 * comment, opening media selection, reopening attached files, or refocusing and clearing the post
 * field. Text, mentions and attachments are read from the activity's bindings and view models at
 * click time, not at construction.
 */
package taltevan.click

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.mention.MentionSpan
import app.holder.HolderRef
import app.util.isValidText
import app.collections.ListUtils
import com.oblalin.aurora.sfcore.recognition_hub.talteVan.PeerTalteVanActivity

class PeerAwardActionListener(
    val activity: PeerTalteVanActivity,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {

            0 -> {
                activity.returnToHomeOrFinish()
            }
            1 -> {
                // Without a "peerAwardId" intent extra the let block is skipped and no comment is
                // sent.
                activity.intent.getStringExtra("peerAwardId")?.let {
                    activity.viewModel2.sendComment(awardId = it,
                        text = activity.binding.emptyModel.editText.text.toString(),
                        userMentionedList = activity.postViewModel.mentionedUsers,
                        activity.viewModel.selectedAttachments
                        )
                }
            }
            2 -> {
                // Runs only when selectedAttachments is non-null, passing its current count, so
                // two selected attachments pass 2.
                activity.viewModel.selectedAttachments?.size?.let {
                    activity.handleMediaSelection(activity, it, activity.binding.emptyModel.attachIcon, activity.binding.bottomView)
                }
            }
            3 -> {
                // The deleted-attachment list, when present, is emptied before the attached files
                // are opened.
                activity.viewModel.deletedAttachments?.let { ListUtils.clearList(it) }
                activity.openAttachedFiles()
            }
            else -> {
                activity.postEditText.requestFocus()
                // The field is cleared only when isValidText accepts its current content;
                // otherwise the text stays.
                if (activity.postEditText.text.toString().isValidText()) {
                    val editable = activity.postEditText.text
                    if (editable != null) {
                        // Drop mention spans before clearing the text
                        val spans = editable.getSpans(
                            0,
                            editable.length,
                            Any::class.java
                        )
                        // Only MentionSpan and HolderRef spans are removed here; any other span is
                        // left for clear() to drop with the text.
                        for (span in spans) {
                            if (span is MentionSpan || span is HolderRef) {
                                editable.removeSpan(span)
                            }
                        }
                        editable.clear()
                    }
                }

                // The keyboard is requested for the post field whether or not the text was
                // cleared.
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

                imm.showSoftInput(activity.postEditText, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }
}
