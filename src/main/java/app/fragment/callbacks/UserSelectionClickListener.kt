/*
 * A single click listener whose tag selects the action on a UserSelectionFragment view. The
 * actions are: resetting people search, clearing filter text, closing the drawer, focusing an
 * input, applying the chosen people, posting a toast event, and cancelling a search. Tags 2 and 5
 * run the same three steps. Any tag not listed focuses the main search input.
 */
package app.fragment.callbacks

import android.view.View
import android.widget.EditText
import app.util.UiHelper
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.model.people.PeopleItem
import com.oblalin.aurora.zeus.recognition.ui.fragment.UserSelectionFragment
import com.oblalin.aurora.zeus.recognition.ui.give_recognition.LeftPeopleDrawerActivity

class UserSelectionClickListener(
    val fragment: UserSelectionFragment,
    val tag: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (tag) {
            // Tag 0 only hides the keyboard and resets people search. Tag 1 does the same but also
            // clears the filter field and resets filter state with false before the reset.
            0 -> {
                fragment.hideKeyboard(fragment.activity)
                fragment.resetPeopleSearch()
            }

            1 -> {
                fragment.hideKeyboard(fragment.activity)
                fragment.clearFilterSearchField()
                fragment.resetFilterState(false)
                fragment.resetPeopleSearch()
            }

            2 -> {
                val f = fragment
                // The drawer's filter EditText is cleared directly before clearFilterSearchField
                // runs, and the drawer is closed last.
                f.parentBinding.peopleLayout.findViewById<EditText>(R.id.searchFilter).text.clear()
                val f2 = fragment
                f2.clearFilterSearchField()
                fragment.parentActivity.closeDrawer()
            }

            3 -> {
                fragment.parentBinding.peopleLayout.findViewById<EditText>(R.id.searchFilter)
                    .requestFocus()
            }

            4 -> {
                fragment.resetAllFilters()
            }

            5 -> {
                val f = fragment
                f.parentBinding.peopleLayout.findViewById<EditText>(R.id.searchFilter).text.clear()
                val f2 = fragment
                f2.clearFilterSearchField()
                fragment.parentActivity.closeDrawer()
            }

            6 -> {
                val fragment = fragment
                // Loading is signalled before the list is rebuilt from the selection map, so any
                // old entries in selectedItems are dropped.
                fragment.sharedViewModel.awardsLoading.postValue(true)
                // selectedItems is cleared and then refilled from filterMap values, so a person
                // selected twice appears once, because a map holds one value per key.
                fragment.peopleViewModel.selectedItems.clear()
                fragment.peopleViewModel.selectedItems
                    .addAll(fragment.peopleViewModel.filterMap.values)
                val peopleListAdapter = fragment.peopleListAdapter
                val selectedFilters = fragment.peopleViewModel.selectedItems
                // The adapter receives the same list object that selectedItems holds, not a copy
                // made here.
                peopleListAdapter.updateItems(selectedFilters as ArrayList<PeopleItem?>)
                // The count comes from the selection map, so for three selected people the text is
                // built with "3".
                val string = fragment.getString(
                    R.string.recognition_selected_users,
                    fragment.peopleViewModel.filterMap.size.toString()
                )
                fragment.sharedViewModel.setCommentText(string)
            }

            // Tag 7 posts null to toastEvents, so any observer of that event receives null.
            7 -> fragment.sharedViewModel.toastEvents.postValue(null)
            8 -> {
                fragment.clearSearchText()
                // The cancelled search reloads people with an empty term from page 0.
                UserSelectionFragment.searchPeople(fragment, "")
            }

            // Tag 9 differs from tag 8 only by hiding cancelAction; any other tag outside 0 to 9
            // requests focus on searchInput.
            9 -> {
                fragment.clearSearchText()
                UiHelper.hideView(fragment.binding!!.cancelAction)
                UserSelectionFragment.searchPeople(fragment, "")
            }

            else -> fragment.binding!!.searchInput.requestFocus()
        }
    }
}
