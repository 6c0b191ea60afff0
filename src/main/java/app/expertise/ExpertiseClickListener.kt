/*
 * Routes clicks on the expertise list screen by a fixed action code. Codes 0 to 2 manage the
 * search field's keyboard, cursor and focus, and 3 opens the recognition screen with the current
 * selections. Any other code turns on selection mode through the view model's goBack flag.
 */
package app.expertise

import android.view.View
import app.util.AppUtils
import com.oblalin.aurora.sfcore.expertise.ExpertiseListFragment
import app.collections.ListUtils

class ExpertiseClickListener(private val expertiseFragment: ExpertiseListFragment, private val action : Int) : View.OnClickListener
{
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                ListUtils.showKeyboard(expertiseFragment.binding.searchLayout.searchEditText)
            }
            1 -> {
                expertiseFragment.binding.searchLayout.searchEditText.isCursorVisible = true
            }
            2 -> {
                ListUtils.showKeyboard(expertiseFragment.binding.searchLayout.searchEditText)
                AppUtils.hideKeyboard(expertiseFragment.binding.searchLayout.searchEditText)
                expertiseFragment.binding.searchLayout.searchEditText.isCursorVisible = false
                expertiseFragment.binding.searchLayout.searchEditText.clearFocus()
            }
            3 -> {
                // Copies the selected map's values into a new list, and passes an empty list when
                // the selection has no value yet.
                expertiseFragment.listener?.openGiveRecognitionScreen(ArrayList(expertiseFragment.viewModel.selectedItemsLiveData.value?.values ?: ArrayList()))
            }
            else -> {
                // switch into selection mode unless already in it
                val selectionMode = expertiseFragment.viewModel.goBack.value ?: false
                if (!selectionMode)
                    // postValue is delivered on the main thread later, so a second click before
                    // delivery still reads false and posts again.
                    expertiseFragment.viewModel.goBack.postValue(true)
            }
        }
    }

}
