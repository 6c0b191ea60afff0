/*
 * Routes a value to one UI reaction on the site selection fragment, chosen by the caseId fixed at
 * construction. Case 0 reports an error, case 1 reflects whether a site is selected, and case 2
 * loads site results into the adapter. Every other caseId casts the value to FlagSet for
 * handleState, which branches on caseId again.
 */
package app.questions.selectsite

import app.core.ads.FlagSet
import app.diff.MixedItemDiffCallback
import strings.StringUtils
import com.oblalin.aurora.sfcore.home.model.site.SiteItem
import com.oblalin.aurora.sfcore.questions.createQuestion.fragment.QuesSelectSiteFragment
import retrofit2.a_2
import survey.alert.SurveyAlertView
import app.util.ErrorReporter
import app.util.KeyboardVisibilityListener
import app.util.UiHelper

class SelectSiteCallback(
    val fragment: QuesSelectSiteFragment,
    val caseId: Int
) : (Any?) -> Any? {

    /**
     * Each branch casts value to the type its caseId expects, so a value of another type throws
     * ClassCastException.
     */
    override fun invoke(value: Any?): Any? {
        when (caseId) {
            0 -> {
                val throwable = value as Throwable
                fragment.context?.let {
                    ErrorReporter.getInstance().report(
                        it, throwable
                    )
                }
            }
            1 -> {
                // A non-null SiteItem sends btnNext through a_2.k and hides the search field's
                // keyboard; null sends btnNext through a_2.j.
                val isSiteSelected = value as SiteItem? != null
                if (isSiteSelected) {
                    a_2.k(fragment.binding!!.btnNext)
                    KeyboardVisibilityListener.hideKeyboard(fragment.binding!!.searchEditTextSite)
                } else {
                    a_2.j(fragment.binding!!.btnNext)
                }
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val pair: Pair<Boolean, ArrayList<SiteItem>>? =
                    value as Pair<Boolean, ArrayList<SiteItem>>?
                if (pair != null) {
                    val isPaged = pair.first
                    val adapter = fragment.adapter
                    if (adapter != null) {
                        val list = pair.second
                        val items = adapter.items
                        // A non-paged result replaces the whole list and resets both positions to
                        // -1; a paged one is applied as a diff.
                        if (!isPaged) {
                            adapter.selectedPosition = -1
                            adapter.boundPosition = -1
                            items.clear()
                            items.addAll(list)
                            adapter.notifyDataSetChanged()
                        } else {
                            // The diff must be computed while items still holds the old entries,
                            // because items is the same list object that is cleared next.
                            val diffResult = StringUtils.calculateDiff(
                                MixedItemDiffCallback(items, list, 14)
                            )
                            items.clear()
                            items.addAll(list)
                            diffResult.dispatchUpdatesTo(adapter)
                        }
                    }
                    // Cleared for any non-null pair, even when there is no adapter; a null pair
                    // changes nothing.
                    fragment.viewModel.isLoadingMore.value = false
                }
            }
            3 -> {
                handleState(value as FlagSet)
            }
            else -> {
                handleState(value as FlagSet)
            }
        }
        return Unit
    }

    fun handleState(flagSet: FlagSet) {
        when (caseId) {
            3 -> {
                // Tested in order, so an enabled flag set only hides the footer, even if it is
                // also checked.
                when {
                    flagSet.isEnabled -> {
                        fragment.binding?.footerView?.let { UiHelper.hideView(it) }
                    }
                    flagSet.isChecked -> {
                        fragment.updateSurveyAlert()
                    }
                    flagSet.isSelected -> {
                        fragment.updateSurveyAlert()
                    }
                }
            }
            else -> {
                fragment.isAdded
                // Any caseId other than 3 reaches here; survey alerts load only when the set is
                // checked and the binding exists.
                if (flagSet.isChecked) {
                    fragment.binding?.let {
                        SurveyAlertView(it.surveyAlertInDetails, fragment)
                    }?.loadSurveyAlerts()
                }
            }
        }
    }
}
