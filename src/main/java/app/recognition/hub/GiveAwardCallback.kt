/*
 * A single callback type whose `index`, fixed at construction, decides how the untyped value
 * passed to `invoke` is cast and handled. Index 0 shows the value as an error message and 2 checks
 * a toxicity result before submitting the award. Indexes 1, 5, 6 and 7 route a Boolean to
 * `handleBoolean`, 3 and 4 route a list to `handleSuggestions`, and any other index treats the
 * value as an Int for `awardPostedDone`. Every branch reads or updates shared state on the
 * fragment, including its view models, binding and adapter. A value whose type does not match the
 * index throws at the cast.
 */
package app.recognition.hub

import androidx.lifecycle.Lifecycle
import app.util.ErrorReporter
import app.util.UiHelper
import app.people9.PeopleListItem
import collections.ListUtils
import com.oblalin.aurora.commons.model.report.ToxicityResult
import com.oblalin.aurora.sfcore.recognition_hub.fragments.RecognitionHubGiveAwardFragment

class GiveAwardCallback(private val fragment : RecognitionHubGiveAwardFragment, private val index : Int) :
    (Any?) -> Unit {

    /**
     * Index 7 falls into the else branch, where `canEdit` changes only while the view is RESUMED.
     * A value arriving in any other state is dropped, not stored for later. A null Boolean is
     * passed on unchanged to the flag setters.
     */
    private fun handleBoolean(it: Boolean?) {
        when(index) {
            1 ->
                // recognitionState holds the outcome codes the screen reads: 2 posted, 3 failed.
                fragment.viewModel.recognitionState.postValue(if (it == true) 2 else 3)
            5 ->
                fragment.binding!!.setSecondaryFlag(it)
            6 ->
                fragment.binding!!.setBinderFlag(it)
            else ->
                if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                    // `binding!!` throws if the binding is already null.
                    fragment.binding!!.canEdit = it
                }
        }
    }

    private fun handleSuggestions(it: ArrayList<*>?) {
        when(index) {
            3 -> {
                if (ListUtils.isEmpty(it)) {
                    fragment.adapter?.updateMentions(fragment.mentionsViewModel.resultItems)
                    fragment.mentionsViewModel.showSuggestions()
                } else {
                    // The no-suggestion text is recorded only when the list itself is non-null.
                    it?.let {
                        fragment.mentionDataModel?.topicNoSuggestionString =
                            fragment.mentionsViewModel.lastQuery
                    }
                    // For index 3, both branches give the adapter `mentionsViewModel.resultItems`
                    // rather than the delivered list.
                    fragment.adapter?.updateMentions(fragment.mentionsViewModel.resultItems)
                    fragment.hideMentionLayout()
                }
            }
            else -> {
                if (ListUtils.isEmpty(it)) {
                    fragment.mentionsViewModel.showSuggestions()
                } else {
                    it?.let {
                        fragment.mentionDataModel?.peopleOrSiteNoSuggestionsString =
                            fragment.mentionsViewModel.currentTerm
                    }
                    fragment.hideMentionLayout()
                }
                it?.let {
                    // The unchecked cast does not check the elements. A wrong element type fails
                    // only where an item is later used as `PeopleListItem`.
                    @Suppress("UNCHECKED_CAST")
                    fragment.adapter?.updateMentions(it as ArrayList<PeopleListItem>)
                }
            }
        }
    }

    override fun invoke(it: Any?) {
        when(index) {
            0 ->
                ErrorReporter().show(fragment.activity, it as String?)
            1, 5, 6, 7 ->
                handleBoolean(it as Boolean?)
            2 -> {
                // The cast is non-nullable, so a null value throws here.
                val toxicityResult = it as ToxicityResult
                if (toxicityResult.isToxic) {
                    // Without an attached context no dialog appears, and a toxic result then has
                    // no visible effect.
                    fragment.context?.let {
                        UiHelper.showModerationDialog(
                            it,
                            toxicityResult.reasons,
                            RefreshCallback(fragment, 1)
                        )
                    }
                } else {
                    // Clearing before `addAll` makes the award's authors an exact copy of the
                    // mention authors, with no leftovers from an earlier attempt.
                    // `GiveAwardClickListener` runs the same steps when moderation is off.
                    fragment.viewModel.authors.clear()
                    fragment.viewModel.authors.addAll(fragment.mentionsViewModel.authors)
                    fragment.viewModel.submitAward()
                }
            }
            3, 4 ->
                handleSuggestions(it as ArrayList<*>?)
            else ->
                if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                    // The value must be a non-null Int, and nothing is reported unless the view is
                    // RESUMED.
                    fragment.listener?.awardPostedDone(it as Int, fragment.viewModel.selectedDelegate, false)
                }
        }

    }

}
