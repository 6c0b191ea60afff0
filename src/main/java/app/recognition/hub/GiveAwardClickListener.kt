/*
 * Handles three clicks on the give-award screen, chosen by `kind`. Kind 0 submits, kind 1 asks the
 * listener to edit the award, and any other kind inserts a mention marker into the message box.
 * Submitting checks the network first. It then either sends the message text to `sharedViewModel`
 * for moderation, or copies the mention authors into the award view model and calls `submitAward`
 * directly.
 */
package app.recognition.hub

import app.core.state.AppPreferences
import app.util.AppUtils
import app.util.UiHelper
import com.oblalin.aurora.sfcore.recognition_hub.fragments.RecognitionHubGiveAwardFragment
import kotlin.math.max
import kotlin.math.min

class GiveAwardClickListener(private val fragment : RecognitionHubGiveAwardFragment, private val kind : Int) :
    android.view.View.OnClickListener {

    override fun onClick(v: android.view.View) {
        when (kind) {
            0 -> {
                if (!AppUtils.isNetworkAvailable()) {
                    fragment.showNoInternetError()
                    // Returning here means nothing is submitted while offline.
                    return
                }

                if (AppPreferences.isShowContentModeration()) {
                    val insightsActivityViewModel = fragment.sharedViewModel
                    // With no message text, an empty string is sent.
                    insightsActivityViewModel.submitFeedback(fragment.viewModel.messageText.orEmpty())
                } else {
                    fragment.viewModel.authors.clear()
                    fragment.viewModel.authors.addAll(fragment.mentionsViewModel.authors)
                    fragment.viewModel.submitAward()
                }
            }
            1 ->
                fragment.listener?.onClickOfEditAward()
            else -> {
                // Inserts "@" at the cursor, preceded by a space unless one is already there
                val editText = fragment.binding!!.editTextMsg
                UiHelper.showKeyboard(editText)
                val editable = editText.text
                // Android reports -1 for the selection when there is no cursor, so both ends are
                // clamped to 0.
                val start = max(editText.selectionStart, 0)
                val end = max(editText.selectionEnd, 0)
                // Ordering the ends handles a backwards selection: start 8 and end 3 replace the
                // range 3 to 8.
                val selectionStart = min(start, end)
                val selectionEnd = max(start, end)
                // For example, with text "Hi" and the cursor at 2, the character before is 'i', so
                // " @" is inserted to give "Hi @". At position 0 only "@" is inserted.
                val append =
                    if (selectionStart != 0
                        && selectionStart > 0
                        && (editable?.length ?: 0) >= selectionStart
                        && editable?.get(selectionStart-1).toString() != " "
                    ) " @"
                    else "@"
                // Any selected text is replaced by the marker, and nothing happens when the
                // editable is null.
                editable
                    ?.replace(selectionStart, selectionEnd, append, 0, append.length)
            }
        }
    }

}
