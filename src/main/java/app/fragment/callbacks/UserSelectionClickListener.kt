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
            0 -> {
                fragment.hideKeyboard()
                fragment.applyFilters()
            }

            // Filters are cleared and reset before being applied, so the applied set is the
            // default one.
            1 -> {
                fragment.hideKeyboard()
                fragment.clearFilterSearch()
                fragment.resetFilterSelection()
                fragment.applyFilters()
            }

            // Tags 2 and 5 run identical steps: clear the filter search box, clear the filter
            // search, then close the drawer.
            2 -> {
                val f = fragment
                f.parentBinding.peopleLayout.findViewById<EditText>(R.id.searchFilter).text.clear()
                val f2 = fragment
                f2.clearFilterSearch()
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
                f2.clearFilterSearch()
                fragment.parentActivity.closeDrawer()
            }

            6 -> {
                val fragment = fragment
                // Loading is signalled before the list is rebuilt from selectedPeopleIds, so any
                // old entries in selectedFilters are dropped.
                fragment.sharedViewModel.awardsLoading.m(true)
                fragment.peopleViewModel.selectedFilters.clear()
                fragment.peopleViewModel.selectedFilters
                    .addAll(fragment.peopleViewModel.selectedPeopleIds.values)
                val peopleListAdapter = fragment.peopleListAdapter
                val selectedFilters = fragment.peopleViewModel.selectedFilters
                // The cast assumes selectedFilters is an ArrayList; if it is another List type
                // this throws ClassCastException.
                peopleListAdapter.updateItems(selectedFilters as ArrayList<PeopleItem?>)
                // The count comes from selectedPeopleIds, so for three selected people the text is
                // built with "3".
                val string = fragment.getString(
                    R.string.recognition_selected_users,
                    fragment.peopleViewModel.selectedPeopleIds.size.toString()
                )
                fragment.sharedViewModel.setCommentText(string)
            }

            7 -> fragment.sharedViewModel.toastEvents.m(null)
            8 -> {
                fragment.clearSearchText()
                // The flag is set before reloadPeople so the reload sees that the search was
                // cancelled.
                fragment.filterSearchCancelled = true
                fragment.reloadPeople()
            }

            9 -> {
                fragment.clearSearchText()
                // binding!! throws if the fragment's view binding has already been released.
                UiHelper.hideView(fragment.binding!!.cancelAction)
                fragment.filterSearchCancelled = true
                fragment.reloadPeople()
            }

            else -> fragment.binding!!.searchInput.requestFocus()
        }
    }
}
