/*
 * Reacts to each edit of one of two search fields on a UserSelectionFragment, and mode picks the
 * field: 0 watches the people filter input, and any other value watches the main search input.
 * Nothing happens while AppUtils reports no network, or while the watched field lacks focus.
 * Trimmed text of one or two characters shows the clear and cancel controls. Three or more
 * characters runs a search. afterTextChanged and beforeTextChanged are empty, so all the work
 * happens in onTextChanged.
 */
package app.callbacks

import android.text.Editable
import android.text.TextWatcher
import app.util.AppUtils
import app.util.UiHelper
import com.oblalin.aurora.sfcore.recognition.ui.fragment.UserSelectionFragment

/**
 * Search field watcher: mode 0 drives the people filter search,
 * any other mode drives the main user search.
 */
class SearchTextWatcher(
    val fragment: UserSelectionFragment,
    val mode: Int
) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (mode) {
            0 -> {
                if (AppUtils.isNetworkAvailable()) {
                    if (fragment.leftPeopleBinding.peopleLayout.filterSearchInput.hasFocus()) {
                        // The predicate trims leading and trailing characters with codes up to and
                        // including space, so "  ab " becomes "ab", length 2, which takes the
                        // first branch.
                        val text = s.toString().trim { it <= ' ' }
                        // In filter mode, one or two characters only reveal the controls and send
                        // no query.
                        if (text.length in 1..2) {
                            val closeButton = fragment.leftPeopleBinding.peopleLayout.clearFilterSearch
                            UiHelper.showView(closeButton)

                            val cancelText = fragment.leftPeopleBinding.peopleLayout.filterCancelTextView
                            UiHelper.showView(cancelText)
                        } else if (text.isNotEmpty() && text.length > 2) {
                            // The search is skipped while no filter is selected, so the query is
                            // lost rather than queued.
                            fragment.loadFilters()
                            val filter = fragment.peopleViewModel.selectedTitle
                            if (filter != null) {
                                fragment.peopleViewModel.fetchFilteredPeople(text, 0, filter)
                            }
                        } else if ((before == 3 && count == 2) || (before > 2 && before > count && count == 0)) {
                            // Only reached when the trimmed text is empty, because the first two
                            // branches take every length of 1 or more. For example, deleting a
                            // selected "abc" gives before=3 and count=0. Removing a single
                            // character gives before=1, which matches neither test.
                            fragment.loadFilters()
                            val closeButton = fragment.leftPeopleBinding.peopleLayout.clearFilterSearch
                            UiHelper.hideView(closeButton)
                            val filter = fragment.peopleViewModel.selectedTitle
                            if (filter != null) {
                                // Here text is always empty, so the fetch runs with no search
                                // term.
                                fragment.peopleViewModel.fetchFilteredPeople(text, 0, filter)
                            }
                        }
                    }
                }
            }

            else -> {
                if (AppUtils.isNetworkAvailable()) {
                    val viewBinding = fragment.binding
                    if (viewBinding.searchInput.hasFocus()) {
                        val text = s.toString().trim { it <= ' ' }
                        if (text.length in 1..2) {
                            UiHelper.showView(fragment.binding.clearSearch)
                            UiHelper.showView(fragment.binding.cancelAction)

                            // Short text in main mode applies an empty query rather than the typed
                            // characters.
                            fragment.applySearchQuery("")
                        } else if (text.isNotEmpty() && text.length > 2) {
                            fragment.applySearchQuery(text)
                        } else if ((before == 3 && count == 2) || (before > 2 && before > count && count == 0)) {
                            UiHelper.hideView(fragment.binding.clearSearch)
                            // As in the branch above, text is empty here, so this matches the call
                            // on the short-text path.
                            fragment.applySearchQuery(text)
                        }
                    }
                }
            }
        }
    }
}
