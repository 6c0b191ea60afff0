/*
 * Routes values from several of the fragment's observed sources into its adapters, title and
 * selected-values panel, and index picks one handler for each instance. invoke casts the untyped
 * value to the shape its index expects and passes it to onValuePairChanged, onError or
 * updateSelectionUi, which switch on index again. Every UI path runs only while the fragment's
 * lifecycle is RESUMED, so values that arrive in any other state are dropped, not queued. The
 * handlers share the fragment's viewModel state: valueMap feeds the panel and the title, and a row
 * update can set selectedItems to false.
 */
package app.pagination

import android.view.animation.TranslateAnimation
import androidx.lifecycle.Lifecycle
import app.util.ErrorReporter
import app.util.UiHelper
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.model.company_values.CompanyValueItem
import com.oblalin.aurora.sfcore.compnay_values.CompanyValueFragment

// One class serves several observers of the fragment; index selects which one this instance is.
class CompanyValueFragmentLambda(val f: CompanyValueFragment, val index: Int) : Function1<Any?, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        // The generic casts are unchecked because type arguments are erased at runtime, so a wrong
        // payload for an index only fails when an element is used. Index 3 and every higher index
        // reach updateSelectionUi.
        when(index) {
            0 -> this.onValuePairChanged(p1 as Pair<Int, ArrayList<CompanyValueItem>>?)
            1 -> this.onValuePairChanged(p1 as Pair<Int, CompanyValueItem?>?)
            2 -> this.onError(p1 as Throwable?)
            else -> this.updateSelectionUi(p1 as Boolean?)
        }
    }

    /**
     * Index 3 ignores the flag and reloads the whole list from loadingState; any other index shows
     * or hides the selected-values panel.
     */
    private fun updateSelectionUi(newValue: Boolean?) {
        when(index) {
            3 -> {
                if (f.lifecycle.currentState == Lifecycle.State.RESUMED) {
                    f.companyValueAdapter?.apply {
                        // A null loadingState or a null second element gives an empty list, so the
                        // adapter is cleared rather than left stale.
                        val newItems = f.viewModel.loadingState.value?.second ?: arrayListOf()

                        items.apply {
                            clear()
                            addAll(newItems)
                        }

                        // A full refresh is needed because the list was replaced in place with
                        // clear and addAll.
                        notifyDataSetChanged()
                    }
                }
            }
            else -> {
                if (f.lifecycle.currentState == Lifecycle.State.RESUMED) {
                    kotlin
                        .run {
                            // Only an explicit true with at least one entry in valueMap fills and
                            // shows the panel; false, null or an empty map fall through to the
                            // reset.
                            if (newValue == true) {
                                val selectedMap = f.viewModel.valueMap.value

                                if (selectedMap?.size ?: 0 > 0) {
                                    f.viewModel.valueMap.value?.apply {
                                        f.suggestedValueAdapter?.setData(ArrayList(values))

                                        // The title gets the number of selected values, e.g. 3 for
                                        // three entries in valueMap.
                                        f.activityToFragmentListener.setTitle(f.getString(R.string.recognition_selected_users, values.size.toString()))
                                        // Pull-to-refresh stays off while the panel is shown; the
                                        // reset path turns it back on.
                                        UiHelper.disableView(f.mBinding.activityMainSwipeRefreshLayout)
                                        UiHelper.showView(f.mBinding.recyclerViewSelectedValues)
                                    }

                                    // Skips the title and swipe-refresh reset that follows.
                                    return@run
                                }
                            }

                            f.activityToFragmentListener.setTitle(f.getString(R.string.recognition_nav_title_add_company_values))

                            f.mBinding.activityMainSwipeRefreshLayout.isEnabled = true
                            UiHelper.hideView(f.mBinding.recyclerViewSelectedValues)
                        }

                    // This runs even after the early return; a true flag with nothing selected
                    // takes the hide branch so the panel stays hidden.
                    if (newValue == true && (f.viewModel.valueMap.value?.size ?: 0) > 0) {
                        // Slides the panel up from one panel height below into place over 180 ms,
                        // so a 240 px tall panel starts 240 px down; fillAfter keeps the end
                        // position.
                        TranslateAnimation(
                            0f, 0f, f.mBinding.recyclerViewSelectedValues.height.toFloat(), 0f
                        ).apply {
                            duration = 180L
                            fillAfter = true
                        }.also {
                            f.mBinding.recyclerViewSelectedValues.startAnimation(it)
                        }

                        UiHelper.showView(f.mBinding.recyclerViewSelectedValues)
                    } else {
                        TranslateAnimation(
                            0f, 0f,  0f, f.mBinding.recyclerViewSelectedValues.height.toFloat()
                        ).apply {
                            // With zero duration the downward slide ends at once, so the hide has
                            // no visible motion.
                            duration = 0L
                        }.also {
                            f.mBinding.recyclerViewSelectedValues.startAnimation(it)
                        }

                        UiHelper.hideView(f.mBinding.recyclerViewSelectedValues)
                    }
                }
            }
        }
    }

    /**
     * Index 0 replaces the full list; any other index patches one row and then refreshes the title
     * and the selection flag.
     */
    private fun onValuePairChanged(newValue: Pair<Int, Any?>?) {
        when(index) {
            0 -> {
                if (f.lifecycle.currentState == Lifecycle.State.RESUMED) {
                    f.companyValueAdapter?.apply {
                        // The pair must be non-null; a null second element becomes an empty list.
                        newValue!!.second.let {
                            setData(ArrayList((it as List<CompanyValueItem?>?).orEmpty()))
                        }
                    }
                }
            }
            else -> {
                if (f.lifecycle.currentState == Lifecycle.State.RESUMED) {
                    f.companyValueAdapter?.let { adapter ->
                        newValue!!.let {
                            val rowIndex = it.first
                            val rowData = it.second

                            if (rowData is CompanyValueItem) {
                                // Rows out of range are skipped, e.g. rowIndex 5 with 3 items
                                // changes nothing; a null or non-item second value is also
                                // skipped.
                                if (adapter.items.size > rowIndex) {
                                    adapter.items[rowIndex] = rowData
                                    // rowData is passed as the change payload for that position.
                                    adapter.notifyItemChanged(rowIndex, rowData)
                                }
                            }
                        }
                    }

                    // The title is refreshed even when the row was skipped; a null valueMap counts
                    // as 0.
                    f.activityToFragmentListener.setTitle(f.getString(R.string.recognition_selected_users, (f.viewModel.valueMap.value?.size ?: 0)
                        .toString()))
                    // A null valueMap does not equal 0, so only an existing empty map resets
                    // selectedItems to false.
                    if (f.viewModel.valueMap.value?.size == 0) {
                        f.viewModel.selectedItems.value = false
                    }
                }
            }
        }
    }

    /**
     * Errors are dropped when the fragment has no context, e.g. while it is not attached.
     */
    private fun onError(newValue: Throwable?) {
        f.context?.let {
            ErrorReporter.getInstance().handleError(it, newValue)
        }
    }
}
