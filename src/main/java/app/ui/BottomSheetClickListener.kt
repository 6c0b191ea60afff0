/*
 * Routes a click to one of several actions on a BaseContentFragment, picked by the action code
 * fixed at construction, so one class can serve several buttons. Codes 2, 4 and 5 all call goBack,
 * while any code outside 0 to 6 goes back only when the loading state is 3.
 */
package app.ui

import android.view.View
import app.util.hideView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.oblalin.aurora.sfcore.contentdetail.util.BaseContentFragment

class BottomSheetClickListener(
    val fragment: BaseContentFragment,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                fragment.sentimentFeedbackBottomSheet.dismiss()
            }

            1 -> {
                val sentimentState = fragment.awarenessCheckViewModel.loadingState.value
                // Collapsing the sheet and hiding the overlay happen only in loading states 0 and
                // 2; any other value, including null, leaves the sheet as it is.
                if (sentimentState == 0 || sentimentState == 2){
                    fragment.bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                    fragment.dimOverlay?.hideView()
                }
            }

            2 -> {
                fragment.goBack()
            }

            3 -> {
                fragment.questionPager?.checkAnswer()
            }

            4 -> {
                fragment.goBack()
            }

            5 -> {
                fragment.goBack()
            }

            6 -> {
                fragment.awarenessCheckViewModel.loadQuestions()
            }

            else -> {
                val sentimentState = fragment.awarenessCheckViewModel.loadingState.value
                if (sentimentState == 3){
                    fragment.goBack()
                }
            }
        }
    }
}
