/*
 * Handles clicks on the nominations screen, chosen by `kind`. Kind 0 opens a nomination dialog for
 * the currently selected delegate, built from its frequency, award name and an optional
 * description. Any other kind navigates in one of two ways. If the view model's empty hint is
 * showing, it marks a refresh as pending and opens user selection. Otherwise it opens the company
 * value screen with the current award state.
 */
package app.recognition.hub

import com.oblalin.aurora.commons.model.company_values.CompanyValueItem
import com.oblalin.aurora.sfcore.navigation_drawer.feed.MultiModeClickListener
import com.oblalin.aurora.sfcore.recognition_hub.fragments.RecognitionHubNominationsFragment
import common.DateConverter
import kotlinx.coroutines.b0_2

class NominationClickListener(private val fragment : RecognitionHubNominationsFragment, private val kind : Int) :
    android.view.View.OnClickListener {

    override fun onClick(v: android.view.View) {
        when (kind) {
            0 -> {
                val awardDelegate = fragment.viewModel.selectedDelegate

                // With no selected delegate, the click does nothing.
                awardDelegate?.let { delegate ->
                    val delegateFrequency = delegate.frequency.orEmpty()
                    val awardName = delegate.award?.awardName.orEmpty()
                    val opensAt = delegate.opensAt
                    val frequency = delegate.frequency
                    // A description is built only when both `opensAt` and `frequency` are
                    // non-null, otherwise it is empty.
                    val awardDescription = if (opensAt != null && frequency != null) {
                        b0_2.C(opensAt, frequency)
                    } else {
                        ""
                    }

                    // `MultiModeClickListener` is created with mode 3 and the delegate and handed
                    // to the dialog as its click handler.
                    DateConverter.showNominationDialog(
                        fragment.binding.root.context,
                        MultiModeClickListener(3, fragment, delegate),
                        delegateFrequency,
                        awardName,
                        awardDescription
                    )
                }
            }
            else ->
                if (fragment.viewModel.showEmptyHint.value == true) {
                    // The flag is set even when `nominationListener` is null, in which case no
                    // screen opens.
                    fragment.viewModel.pendingRefresh = true
                    fragment.nominationListener?.openUserSelectionScreen()
                } else {
                    // This passes false, a fresh empty value list, and the current award state, or
                    // an empty list when that state is null.
                    fragment.awardListener?.openCompanyValueScreenOrSkipThis(
                        false,
                        ArrayList<CompanyValueItem>(),
                        fragment.viewModel.awardState.value ?: ArrayList()
                    )
                }
        }
    }

}
