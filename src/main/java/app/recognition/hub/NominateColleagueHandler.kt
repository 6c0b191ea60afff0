/*
 * Handles values observed by the nominate-colleague screen, with kind deciding how value is read.
 * It can be an error message, a show flag, a toxicity result, a loading flag or an Int for
 * awardPostedDone. The loading and award branches act only while the view lifecycle is at least
 * RESUMED, so values arriving later are dropped.
 */
package app.recognition.hub

import androidx.lifecycle.Lifecycle
import app.util.ErrorReporter
import app.util.UiHelper
import com.oblalin.aurora.commons.model.report.ToxicityResult
import com.oblalin.aurora.sfcore.recognition_hub.fragments.NominateColleagueFragment

class NominateColleagueHandler(
    private val fragment: NominateColleagueFragment,
    private val kind: Int,
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> ErrorReporter().showError(fragment.activity, value as String)
            1 -> run {
                // postValue lets the flag come from any thread; a null flag is posted as is.
                val show = value as Boolean?
                fragment.viewModel.showState.postValue(show)
            }
            2 -> {
                val result = value as ToxicityResult
                // A toxic result opens the moderation dialog instead of nominating. With no
                // context, neither happens.
                if (result.isToxic) {
                    fragment.context?.let {
                        UiHelper.showModerationDialog(
                            it,
                            result.reasons,
                            RefreshCallback(fragment, 0),
                        )
                    }
                } else fragment.viewModel.nominateColleague()
            }
            // dispatchBoolean sees kind 3 and so falls through to its loading branch.
            3 -> dispatchBoolean(value as Boolean?)
            else -> if (fragment.viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) fragment.awardListener?.awardPostedDone(
                value as Int,
                fragment.viewModel.selectedDelegate, false,
            )
        }
    }

    /**
     * viewLifecycleOwner throws if the fragment has no view, so this relies on being called while
     * the view exists.
     */
    private fun dispatchBoolean(show: Boolean?) {
        when (kind) {
            1 -> fragment.viewModel.showState.postValue(show)
            else -> if (fragment.viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) fragment.binding!!.setLoading(
                show,
            )
        }
    }
}
