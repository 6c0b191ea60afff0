/*
 * Dispatches spinner selection events by the integer kind fixed at construction. Kind 0 writes a
 * log line through an InteractionLogger and then forwards the event to an optional delegate
 * listener. Kind 1 and every other kind treat payload as the list of spinner entries and target as
 * one of two file detail edit fragment classes. They map positions to the fragment's languages,
 * treat the last two entries as special and update the language hint text. onNothingSelected
 * forwards only for kind 0.
 */
package app.core.session

import android.view.View
import android.widget.AdapterView
import android.widget.AdapterView.OnItemSelectedListener
import android.widget.TextView
import app.util.UiHelper
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.base.BaseCommonFragment
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail.FileDetailEditDetailFragment

class LanguageSelectionListener : AdapterView.OnItemSelectedListener {
    /**
     * Fragment-backed constructor: items should be the same list the spinner shows, since its size
     * decides which positions are languages. kind must be nonzero, because kind 0 casts payload to
     * InteractionLogger.
     */
    constructor(fragment: BaseCommonFragment, items: ArrayList<*>, kind: Int) {
        this.kind = kind
        payload = items
        target = fragment
    }

    /**
     * Logging constructor: it always sets kind 0, so each selection is logged and then passed to
     * listener, which may be null.
     */
    constructor(logger: InteractionLogger, listener: OnItemSelectedListener?) {
        kind = 0
        payload = logger
        target = listener
    }

    /**
     * The flags argument is ignored; this only delegates to the two-argument constructor.
     */
    constructor(logger: InteractionLogger, listener: OnItemSelectedListener?, flags: Int) : this(logger, listener)

    // Kind 0 logs the selection and forwards it to a delegate listener;
    // other kinds handle the language spinner of a file detail fragment.
    @JvmField
    var kind: Int
    /**
     * payload holds the InteractionLogger for kind 0 or the spinner item list otherwise, and
     * target holds the delegate listener or the fragment. Both are cast on every event according
     * to kind, so a mismatched pairing throws ClassCastException only when a selection arrives.
     */
    @JvmField
    val payload: Any?
    @JvmField
    val target: Any?

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (kind) {
            // When the selected view is null, the log line uses -1 as its id.
            0 -> {
                (payload as InteractionLogger).log("OnItemSelected in Spinner with { id: ${view?.id ?: -1}, position: $position }")
                // With a null delegate, the selection is only logged.
                val listener = target as OnItemSelectedListener?
                listener?.onItemSelected(parent, view, position, id)
            }
            1 -> {
                // view is asserted non-null because the last-entry check below casts it to
                // TextView to grey it out.
                val selectedView: View = view!!
                val activity: FileDetailEditDetailFragment = target as FileDetailEditDetailFragment

                // Inside run, members such as binding, fileDetail, title and videoEditViewModel
                // resolve against the fragment.
                activity.run {

                    // The hint is made visible first, and each branch below then either sets its
                    // text or hides it again.
                    binding.hintText.visibility= View.VISIBLE
                    // Positions below size - 2 index fileDetail.languages directly, so the list is
                    // the languages in order plus two extra entries. For example, with 5 items,
                    // positions 0..2 are languages, 3 is the "other" entry and 4 is the last
                    // entry.
                    if (position >= 0 && position < (payload as List<*>).size - 2) {
                        val selectedLanguageId=fileDetail.languages[position].id
                        title=fileDetail.languages[position].language
                        videoEditViewModel.selectedLanguage.value = title
                        // The regenerate message shows only when the chosen language id differs
                        // from the file's current languageCode; picking the current language hides
                        // the hint.
                        if (selectedLanguageId !=fileDetail?.languageCode) {
                            binding.hintText.text = requireContext().getString(R.string.file_language_transcript_regenerate_message)
                        } else {
                            binding.hintText.visibility = View.GONE
                        }
                    } else if (position == (payload as List<*>).size - 2) {
                        // Second-to-last entry: title becomes the "other" string, and the hint
                        // says that no transcript is available.
                        title = requireContext().getString(R.string.help_feedback_other)
                        videoEditViewModel.selectedLanguage.value = title
                        binding.hintText.text = requireContext().getString(R.string.file_language_no_transcript_message)
                    } else {
                        // Reached for the last entry or for a negative position.
                        binding.hintText.visibility = View.GONE
                    }
                    // This check runs regardless of the branch above: the last entry's view gets a
                    // black_40 text colour and 0.4 alpha.
                    if (position == (payload as List<*>).size - 1) {
                        (selectedView as TextView).setTextColor(requireContext().resources.getColor(R.color.black_40, null))
                        selectedView.alpha = 0.4f
                    }

                }
            }
            else -> {
                // Same flow as kind 1, but for the other fragment class. Ids and names go through
                // toString, visibility is changed through UiHelper, and no view model value is
                // updated.
                val selectedView: View = view!!
                val activity: com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.FileDetail.FileDetailEditDetailFragment =
                    target as com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.FileDetail.FileDetailEditDetailFragment
                activity.run {
                    UiHelper.showView(binding.textViewLanguageHint)
                    if (position >= 0 && position < (payload as List<*>).size - 2) {
                        val selectedLanguageId = fileDetail.languages[position].id.toString()
                        title = fileDetail.languages[position].language.toString()
                        // Here the id is compared as a String against languageCode, so the hint
                        // hides only when the two match as text.
                        if (selectedLanguageId != fileDetail?.languageCode) {
                            binding.textViewLanguageHint.text = requireContext().getString(R.string.file_language_transcript_regenerate_message)
                        } else {
                            UiHelper.hideView(binding.textViewLanguageHint)
                        }
                    } else if (position == (payload as List<*>).size - 2) {
                        title = requireContext().getString(R.string.help_feedback_other)
                        binding.textViewLanguageHint.text = requireContext().getString(R.string.file_language_no_transcript_message)
                    } else {
                        UiHelper.hideView(binding.textViewLanguageHint)
                    }
                    if (position == (payload as List<*>).size - 1) {
                        (selectedView as TextView).setTextColor(requireContext().resources.getColor(R.color.black_40, null))
                        selectedView.alpha = 0.4f
                    }
                }
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        // Only kind 0 forwards this event; the fragment kinds leave the hint as it was.
        when (kind) {
            0 -> {
                val listener = target as OnItemSelectedListener?
                listener?.onNothingSelected(parent)
            }
            else -> {}
        }
    }
}
