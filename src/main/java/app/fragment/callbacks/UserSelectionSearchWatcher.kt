/*
 * Watches text in one of two search fields and reacts only in onTextChanged. Tag 0 watches the
 * drawer's searchFilter field, and any other tag watches the screen's searchInput. Both branches
 * trim the text and then choose by trimmed length. One or two characters show the clear and cancel
 * controls. Three or more start a search. An empty result starts a search only when the edit
 * removed several characters. Nothing happens while offline or when the watched field lacks focus.
 */
package app.fragment.callbacks

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.ImageButton
import app.util.UiHelper
import util.AppUtils
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.zeus.recognition.ui.fragment.UserSelectionFragment
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Regular
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import people2.SearchTermLambda
import scope.ViewModelScopes
import app.util3.CoroutineLauncher

class UserSelectionSearchWatcher(
    val fragment: UserSelectionFragment,
    val tag: Int,
) : TextWatcher {
    /**
     * Only onTextChanged acts; beforeTextChanged and afterTextChanged do nothing.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Offline edits return before any branch, so they neither search nor change any views, and
        // they are not replayed later.
        if (!AppUtils.isNetworkAvailable()) return

        when (tag) {
            0 -> {
                val f = fragment
                // Text that changes while this field is unfocused is ignored, so clearing it from
                // elsewhere starts no search.
                if (f.parentBinding.peopleLayout.findViewById<EditText>(R.id.searchFilter).hasFocus()) {
                    val fragment = fragment
                    val charSequenceText = s.toString()
                    val length = charSequenceText.length
                    var startIndex = 0
                    // For empty text endIndex is -1, so the loop never runs and finalText is
                    // empty.
                    var endIndex = length - 1
                    var startFound = false
                    // Trim leading and trailing whitespace/control characters
                    while (startIndex <= endIndex) {
                        // Trace for "  ab ": startIndex moves past the two spaces to 2, then
                        // endIndex drops from 4 to 3 and stops at 'b', giving substring(2, 4) =
                        // "ab".
                        val index = if (startFound) endIndex else startIndex
                        // Treats every character up to the space, including tabs and newlines, as
                        // trimmable, which is the same rule as Java's String.trim.
                        val isAvailable = charSequenceText[index] <= ' '
                        if (startFound) {
                            if (isAvailable) {
                                endIndex--
                            } else break
                        } else {
                            if (isAvailable) startIndex++ else startFound = true
                        }
                    }
                    val finalText = charSequenceText.subSequence(startIndex, endIndex + 1).toString()
                    // One or two characters only reveal the clear button and the cancel text; no
                    // search runs yet.
                    if (finalText.length in 1..2) {
                        UiHelper.showView(
                            fragment.parentBinding.peopleLayout.findViewById<ImageButton>(R.id.clearFilterSearch)
                        )
                        UiHelper.showView(
                            fragment.parentBinding.peopleLayout.findViewById<CustomTextView_Regular>(R.id.filterCancelTextView)
                        )
                    } else if (finalText.isNotEmpty() && finalText.length > 2) {
                        // onFilterSearchStarted runs before the null check, so it still fires when
                        // searchFilter is null and no search is launched.
                        UserSelectionFragment.onFilterSearchStarted(fragment)
                        val currentTopic = fragment.peopleViewModel.searchFilter
                        if (currentTopic == null) return
                        val peopleViewModel = fragment.peopleViewModel
                        // The search runs on Dispatchers.IO in the view model's scope, so typing
                        // does not block the main thread.
                        ViewModelScopes.viewModelScope(peopleViewModel).launch(Dispatchers.IO) {
                            SearchTermLambda(
                                finalText,
                                peopleViewModel,
                                currentTopic
                            )()
                        }
                    } else if ((before == 3 && count == 2) || (before > 2 && before > count && count == 0)) {
                        // Reached only when the trimmed text is empty. Selecting "abc" and
                        // deleting it gives before=3 and count=0, which passes and searches with
                        // "". Deleting "a" gives before=1, which fails and starts no search.
                        UserSelectionFragment.onFilterSearchStarted(fragment)
                        UiHelper.hideView(
                            fragment.parentBinding.peopleLayout.findViewById<ImageButton>(R.id.clearFilterSearch)
                        )
                        val currentTopic = fragment.peopleViewModel.searchFilter
                        if (currentTopic == null) return
                        val peopleViewModel = fragment.peopleViewModel
                        ViewModelScopes.viewModelScope(peopleViewModel).launch(Dispatchers.IO) {
                            SearchTermLambda(
                                finalText,
                                peopleViewModel,
                                currentTopic
                            )()
                        }
                    }
                }
            }

            else -> {
                val f = fragment
                // This branch mirrors tag 0 on searchInput but calls searchPeople directly instead
                // of launching a coroutine.
                if (f.binding!!.searchInput.hasFocus()) {
                    val fragment = fragment
                    val charSequenceText = s.toString()
                    val length = charSequenceText.length
                    var startIndex = 0
                    var endIndex = length - 1
                    var startFound = false
                    // Trim leading and trailing whitespace/control characters
                    while (startIndex <= endIndex) {
                        val index = if (startFound) endIndex else startIndex
                        val isAvailable = charSequenceText[index] <= ' '
                        if (startFound) {
                            if (isAvailable) {
                                endIndex--
                            } else break
                        } else {
                            if (isAvailable) startIndex++ else startFound = true
                        }
                    }
                    val finalText = charSequenceText.subSequence(startIndex, endIndex + 1).toString()
                    if (finalText.length in 1..2) {
                        // The clearSearch and cancelAction controls are shown only here; the
                        // empty-text branch hides clearSearch but leaves cancelAction as it is.
                        UiHelper.showView(fragment.binding!!.clearSearch)
                        UiHelper.showView(fragment.binding!!.cancelAction)
                    } else if (finalText.isNotEmpty() && finalText.length > 2) {
                        UserSelectionFragment.searchPeople(fragment, finalText)
                    } else if ((before == 3 && count == 2) || (before > 2 && before > count && count == 0)) {
                        UiHelper.hideView(fragment.binding!!.clearSearch)
                        // An empty finalText reaches searchPeople here, in the same way the cancel
                        // actions search with "".
                        UserSelectionFragment.searchPeople(
                            fragment,
                            finalText
                        )
                    }
                }
            }
        }
    }

    override fun afterTextChanged(s: Editable?) = Unit
}
