/*
 * Handles the keyboard action of search fields on several fragments, with kind choosing which
 * fragment class the shared base fragment is cast to. Every branch returns true only for
 * IME_ACTION_SEARCH, so other actions are left to the default editor behaviour. For a non-empty
 * query, kinds 0 to 3 and the default branch only hide the keyboard and, in some cases, stop the
 * refresh indicator. Kind 4 also trims the keyword, saves it as a recent search, reports it to
 * analytics and opens the search detail screen.
 */
package app.pagination

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import app.analytics.AnalyticsTracker
import app.common.CommonUtils
import app.util.AppUtils
import uiutil.ViewHelper
import com.oblalin.aurora.commons.base.BaseCommonFragment
import com.oblalin.aurora.sfcore.compnay_values.CompanyValueFragment
import com.oblalin.aurora.sfcore.expertise.ExpertiseListFragment
import com.oblalin.aurora.sfcore.questions.createQuestion.fragment.QuesSelectSiteFragment
import com.oblalin.aurora.sfcore.recognition.ui.give_recognition.SelectAwardFragment
import com.oblalin.aurora.sfcore.search.fragments.AutoCompleteSearchFragment

/**
 * editText is the field whose text is measured, which need not be the view passed to
 * onEditorAction. fragment must be the class that kind expects, or the cast in the matching branch
 * throws.
 */
class SearchEditorActionListener(
    @JvmField val editText: EditText,
    @JvmField val fragment: BaseCommonFragment,
    @JvmField val kind: Int
) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        when (kind) {
            0 -> {
                // The cast depends on kind; a mismatched fragment throws ClassCastException here.
                val fragment = this.fragment as CompanyValueFragment
                val handled: Boolean;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Only a non-empty query hides the keyboard and clears the refresh indicator;
                    // an empty query is still consumed.
                    val searchKey = CommonUtils.getTextLength(editText)
                    if (searchKey > 0) {
                        AppUtils.hideKeyboard(fragment.mBinding.searchLayout.searchEditText)
                        fragment.mBinding.refreshLayout.isRefreshing = false
                    }
                    // This is true even for empty text, so a search action never reaches the
                    // default handler.
                    handled = true
                } else {
                    handled = false
                }
                return handled
            }
            1 -> {
                val fragment = this.fragment as ExpertiseListFragment
                val handled: Boolean;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    val searchKey = CommonUtils.getTextLength(editText)
                    if (searchKey > 0) {
                        // Same steps as kind 0, but on the search field in ExpertiseListFragment's
                        // status bar.
                        AppUtils.hideKeyboard(fragment.binding.statusBar.searchEditText)
                        fragment.binding.refreshLayout.isRefreshing = false
                    }
                    handled = true
                } else {
                    handled = false
                }
                return handled
            }
            2 -> {
                val fragment = this.fragment as QuesSelectSiteFragment
                val handled: Boolean
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    val searchKey = CommonUtils.getTextLength(editText)
                    if (searchKey > 0) {
                        // binding is nullable on this fragment, and the !! throws if it is null
                        // when the action arrives.
                        AppUtils.hideKeyboard(fragment.binding!!.searchField)
                        fragment.binding!!.refreshLayout.isRefreshing = false
                    }
                    handled = true
                } else {
                    handled = false
                }
                return handled
            }
            3 -> {
                val fragment = this.fragment as SelectAwardFragment
                val handled: Boolean
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    val searchKey = CommonUtils.getTextLength(editText)
                    // This variant only hides the keyboard and leaves any refresh state alone.
                    if (searchKey > 0) {
                        AppUtils.hideKeyboard(fragment.binding!!.searchInput)
                    }
                    handled = true
                } else {
                    handled = false
                }
                return handled
            }
            4 -> {
                val searchView = editText as AppCompatEditText
                val fragment = this.fragment as AutoCompleteSearchFragment
                val handled: Boolean
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    val searchKey = searchView.text.toString().length
                    // The query needs at least two characters and some non-blank text. For
                    // example, "a" or "  " is consumed without searching, while " ab" passes and
                    // is trimmed to "ab".
                    if (searchKey > 1 && searchView.text.toString().isNotBlank()) {
                        AppUtils.hideKeyboard(fragment.mSearchEditText)
                        // Refreshing is turned off on mPullRefreshLayout and on the binding's
                        // refreshLayout, which is also disabled so a pull gesture cannot restart
                        // it.
                        fragment.mPullRefreshLayout.isRefreshing = false
                        val keyword = searchView.text.toString().trim()
                        fragment.mBinding.refreshLayout.isRefreshing = false
                        fragment.mBinding.refreshLayout.isEnabled = false
                        // The trimmed keyword goes, in order, to the recent-search store, an
                        // analytics event tagged "globalsearch", and the detail screen.
                        fragment.viewModel.saveRecentSearch(keyword)
                        AnalyticsTracker.getInstance().trackSearch(keyword, "globalsearch")
                        fragment.openSearchDetail(keyword)
                    }
                    handled = true
                } else {
                    handled = false
                }
                return handled
            }
            else -> {
                // The default branch targets the SelectAwardFragment from the other package and
                // hides the keyboard through ViewHelper instead of AppUtils.
                val fragment =
                    this.fragment as com.oblalin.aurora.zeus.recognition.ui.give_recognition.SelectAwardFragment
                val handled: Boolean
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    val searchKey = CommonUtils.getTextLength(editText)
                    if (searchKey > 0) {
                        ViewHelper.hideKeyboard(fragment.binding!!.searchInput)
                    }
                    handled = true
                } else {
                    handled = false
                }
                return handled
            }
        }
    }
}
