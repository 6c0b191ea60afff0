/*
 * Click handler for the award search field, chosen by a fixed index: 0 shows the keyboard, 1 only
 * requests focus, and any other index hides the keyboard and reruns searchAwards with an empty
 * query.
 */
package app.recognition.ui

import android.view.View
import com.oblalin.aurora.zeus.recognition.ui.give_recognition.SelectAwardFragment
import util.AppUtils
import common.ListUtils

class SearchClickListener(
    private val fragment: SelectAwardFragment,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            0 -> ListUtils.showKeyboard(fragment.binding!!.searchInput)
            1 -> fragment.binding!!.searchInput.requestFocus()
            else -> {
                AppUtils.hideKeyboard(fragment.binding!!.searchInput)
                fragment.viewModel.searchAwards("", true)
            }
        }
    }
}
