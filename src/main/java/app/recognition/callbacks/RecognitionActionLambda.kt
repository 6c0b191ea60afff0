/*
 * Routes values emitted to GiveRecognitionActivity by index. Index 0 reports a Throwable through
 * ErrorReporter, index 2 stores a string as the view model's search query, and every other index
 * calls updateTitle, which branches on the same index to pick the next screen.
 */
package app.recognition.callbacks

import navigation.NavigationUtils
import app.util.ErrorReporter
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.model.recognition.TalteVan
import com.oblalin.aurora.sfcore.recognition.ui.give_recognition.GiveRecognitionActivity

class RecognitionActionLambda(
    private val activity: GiveRecognitionActivity,
    private val index: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (index) {
            0 -> ErrorReporter.getInstance().handleError(activity, p1 as Throwable?)
            1 -> activity.updateTitle(p1 as Void?)
            2 -> activity.viewModel.searchQuery = p1 as String?
            3 -> activity.updateTitle(p1 as Void?)
            4 -> activity.updateTitle(p1 as Void?)
            else -> activity.updateTitle(p1 as Void?)
        }
    }


    /**
     * The response is ignored and only the index matters. For example, index 4 reads the suggested
     * items from the selected TalteVan and falls back to an empty list if either is null. Index 5
     * or a negative index reaches else and goes back.
     */
    private fun GiveRecognitionActivity.updateTitle(@Suppress("UNUSED_PARAMETER") response: Void?) {
        when (index) {
              3 -> {
                  showSelectAwardScreen()
            }
             4 -> {
                val companyValueItems = (viewModel.selectedPeople.value as TalteVan?)?.suggestedDorlaZa ?: arrayListOf()
                NavigationUtils.openCompanyValueScreen(
                    this, false, companyValueItems
                )
            }
            1 -> {
                  // Coming from a profile skips user selection and opens the award screen.
                  // Otherwise the snackbar shows the picked-user count while submitting is true,
                  // or a prompt when it is not, and then the user selection screen opens.
                  if (intent.getBooleanExtra("isFromProfile", false)) {
                      viewModel.setSnackbarMessage(getString(R.string.recognition_recognition_award))
                      showSelectAwardScreen()
                  } else {
                      if (viewModel.submitting.value == true) {
                          val peopleCount = selectedUsersModel.filterMap.size
                          viewModel.setSnackbarMessage(getString(R.string.recognition_selected_users, peopleCount.toString()))
                      }else {
                          viewModel.setSnackbarMessage(getString(R.string.recognition_recognize_users))
                      }
                      showUserSelectionScreen(true)
                  }
            }
            else -> {
                  onBackPressed()
            }
        }
    }

}
