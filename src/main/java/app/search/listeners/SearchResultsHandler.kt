/*
 * Handles values pushed to the search fragment: kind 0 takes a results list, and any other kind
 * takes a FlagSet.
 */
package app.search.listeners

import app.core.ads.FlagSet
import app.util.UiHelper
import com.oblalin.aurora.sfcore.search.fragments.AutoCompleteSearchFragment

class SearchResultsHandler(
    private val fragment: AutoCompleteSearchFragment,
    private val kind: Int
) :
    Function1<Any?, Unit> {
    override fun invoke(p0: Any?) {
        when (kind) {
            0 -> {
                (p0 as List<Any>?)?.let {
                    fragment.mResultsAdapter?.updateItems(it)
                    if (it.isEmpty()) {
                        UiHelper.hideView(fragment.mBinding.appsLayout)
                    } else {
                        UiHelper.showView(fragment.mBinding.appsLayout)
                    }
                }
            }

            else -> {
                // Flags are checked in order, so checked or selected is acted on only when enabled
                // is false; checked and selected both refresh recent searches.
                val flags = p0 as FlagSet
                if (flags.isEnabled) {
                    fragment.showAlert()
                } else if (flags.isChecked) {
                    fragment.updateRecentSearchesState()
                } else if (flags.isSelected) {
                    fragment.updateRecentSearchesState()
                }
            }
        }
    }
}
