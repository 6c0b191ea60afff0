/*
 * Click handler for the award search box in SelectAwardFragment. Index 0 hides the keyboard and
 * index 1 focuses the input. Any other index hides the keyboard and then calls the view model's
 * award filter again.
 */
package app.recognition.callbacks

import android.view.View
import app.util.AppUtils
import com.oblalin.aurora.sfcore.recognition.ui.give_recognition.SelectAwardFragment
import lists.ListUtils

class SearchClickListener(
    private val fragment: SelectAwardFragment,
    private val index: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (index) {
            0 -> {
                ListUtils.hideKeyboard(fragment.requireBinding.searchInput)
            }
            1 -> {
                fragment.requireBinding.searchInput.requestFocus()
            }
            else -> {
                AppUtils.hideKeyboard(fragment.requireBinding.searchInput)
                fragment.viewModel.updateFilteredAwards("", true)
            }
        }
    }
}
