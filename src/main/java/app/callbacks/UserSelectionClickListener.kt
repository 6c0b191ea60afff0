/*
 * Handles clicks on the user selection screen, with the action code fixed at construction picking
 * the behaviour. Every branch works through the UserSelectionFragment's bindings, view models and
 * adapters. The codes cover the filter list, the search fields, closing the drawer, applying the
 * current selection and moving on to the next step.
 */
package app.callbacks

import analytics2.AnalyticsEvent
import android.view.View
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.model.people.PeopleItem
import com.oblalin.aurora.sfcore.recognition.ui.fragment.UserSelectionFragment
import com.oblalin.aurora.sfcore.recognition.ui.give_recognition.LeftPeopleDrawerActivity
import app.util.AppUtils
import app.util.UiHelper

class UserSelectionClickListener(
    private val fragment: UserSelectionFragment,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                fragment.clearFilterSearchText()
                fragment.showFilterList()
            }
            // Like code 0, but it also hides the keyboard and resets the filter search before
            // showing the list.
            1 -> {
                fragment.clearFilterSearchText()
                AppUtils.hideKeyboard(fragment.leftPeopleBinding.searchInclude.searchInput)
                fragment.resetFilterSearch()
                fragment.showFilterList()
            }
            // The host activity cast throws ClassCastException unless the host is a
            // LeftPeopleDrawerActivity; code 7 runs the same three steps.
            2 -> {
                fragment.leftPeopleBinding.searchInclude.searchInput.text.clear()
                AppUtils.hideKeyboard(fragment.leftPeopleBinding.searchInclude.searchInput)
                (fragment.hostActivity as LeftPeopleDrawerActivity).closeDrawer()
            }
            3 -> {
                fragment.leftPeopleBinding.searchInclude.searchInput.requestFocus()
            }
            4 -> {
                fragment.sharedViewModel.submitting.setValue(true)
                // selectedPeople is cleared before the refill from selectedPeopleIds, so it holds
                // exactly the current selection with no earlier entries.
                fragment.peopleViewModel.selectedPeople.clear()
                fragment.peopleViewModel.selectedPeople.addAll(fragment.peopleViewModel.selectedPeopleIds.values)
                // The nominate flow feeds the single-selection adapter, and every other flow feeds
                // the multi-selection one.
                if (fragment.isNominateFlow) {
                    fragment.peopleListSingleSelectionAdapter.setItems(
                        fragment.peopleViewModel.selectedPeople as ArrayList<Any?>
                    )
                } else {
                    fragment.peopleListAdapter.setItems(
                        fragment.peopleViewModel.selectedPeople as ArrayList<PeopleItem?>
                    )
                }
                // The count comes from selectedPeopleIds, so with 3 ids the string argument is
                // "3".
                fragment.sharedViewModel.setSnackbarMessage(
                    fragment.getString(
                        R.string.recognition_selected_users,
                        fragment.peopleViewModel.selectedPeopleIds.size.toString()
                    )
                )
            }
            5 -> {
                if (fragment.isRecognitionFlow) {
                    // The ids are copied into a new ArrayList, so the list passed on does not
                    // follow later changes to the map.
                    val ids = ArrayList(fragment.peopleViewModel.selectedPeopleIds.values)
                    fragment.recognitionListener?.openCompanyValueScreenOrSkipThis(false, ArrayList(), ids)
                } else {
                    // Outside the recognition flow, the step is tracked and messageEvents is set
                    // to null instead of opening the next screen.
                    fragment.sharedViewModel.trackEvent(AnalyticsEvent.recognitionUserSelection)
                    fragment.sharedViewModel.messageEvents.setValue(null)
                }
            }
            6 -> {
                fragment.clearAllFilters()
            }
            7 -> {
                fragment.leftPeopleBinding.searchInclude.searchInput.text.clear()
                AppUtils.hideKeyboard(fragment.leftPeopleBinding.searchInclude.searchInput)
                (fragment.hostActivity as LeftPeopleDrawerActivity).closeDrawer()
            }
            8 -> {
                fragment.clearSearchText()
                // The changed-search flag is set before refreshFilters is called; code 9 repeats
                // this and also hides the cancel action.
                fragment.isSearchQueryChanged = true
                fragment.refreshFilters()
            }
            9 -> {
                fragment.clearSearchText()
                UiHelper.hideView(fragment.binding!!.cancelAction)
                fragment.isSearchQueryChanged = true
                fragment.refreshFilters()
            }
            else -> {
                fragment.binding!!.searchInput.requestFocus()
            }
        }
    }
}
