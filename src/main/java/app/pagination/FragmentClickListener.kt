/*
 * Routes clicks on the company values screen to one of five actions chosen by kind. The actions
 * are continuing with the selected values, raising a view model flag, showing the keyboard,
 * showing the search cursor, or hiding the keyboard. Every kind reads state through the same
 * fragment, its viewModel and its mBinding.
 */
package app.pagination

import android.view.View
import app.collections.ListUtils
import com.oblalin.aurora.commons.model.company_values.CompanyValueItem
import com.oblalin.aurora.sfcore.compnay_values.CompanyValueFragment

class FragmentClickListener(@JvmField val fragment: CompanyValueFragment, @JvmField val kind: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val ui = fragment.viewModel.valueMap.value
                @Suppress("UNCHECKED_CAST")
                val selectedValues = (ui as HashMap<*, CompanyValueItem>?)?.values ?: ArrayList<CompanyValueItem>()
                fragment.activityToFragmentListener.openExpertiseScreenOrSkipThis(
                    ArrayList(selectedValues),
                    false
                )
            }
            1 -> {
                // A null flag counts as false, and the flag is written only when it is not already
                // true.
                val visible = fragment.viewModel.selectedItems.value ?: false
                if (!visible) {
                    fragment.viewModel.selectedItems.value = true
                }
            }
            2 -> {
                val view = fragment.mBinding.searchLayout.searchEditText
                ListUtils.showKeyboard(view)
            }
            3 -> {
                fragment.mBinding.searchLayout.searchEditText.isCursorVisible = true
            }
            else -> {
                // Any kind other than 0 to 3 hides the keyboard.
                fragment.hideKeyboard()
            }
        }
    }
}
