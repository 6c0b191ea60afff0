package app.contentdetail

import android.view.View
import app.util.hideView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.oblalin.aurora.zeus.content_detail.util.BaseContentFragment

// Click handler shared by the fragment's views; the action selects which handler runs
class ActionClickListener(val fragment: BaseContentFragment, val action: Int) :
        View.OnClickListener {

    /**
     * Each action code maps to one fragment handler; any code outside 0 to 6 falls through to the
     * default action rather than doing nothing.
     */
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                fragment.sentimentFeedbackBottomSheet.dismiss()
            }
            1 -> {
                with(fragment) {
                    // Collapsing the sheet and hiding the overlay is allowed only while the
                    // awareness check state is 0 or 2; other states leave the sheet untouched.
                    if (awarenessViewModel.connectionState.value == 0 || awarenessViewModel.connectionState.value == 2) {
                        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                        overlayLayout?.hideView()
                    }
                }
            }
            2 -> {
                // Static helpers take the fragment explicitly, so one listener class can serve
                // every view without holding extra state.
                BaseContentFragment.closeOnDismiss(fragment)
            }
            3 -> {
                with(fragment) {
                    questionIndicatorAdapter?.checkOrSubmitAnswer()
                }
            }
            4 -> {
                BaseContentFragment.closeOnBack(fragment)
            }
            5 -> {
                BaseContentFragment.closeIfExpanded(fragment)
            }
            6 -> {
                // Send on the sentiment feedback sheet: as the sheet's own send button does, the
                // sheet is closed (the feedback text is not sent by this screen).
                fragment.sentimentFeedbackDialog()?.dismiss()
            }
            else -> {
                BaseContentFragment.handleDefaultAction(fragment)
            }
        }
    }
}
