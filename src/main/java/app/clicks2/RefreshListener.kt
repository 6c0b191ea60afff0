/*
 * Handles pull-to-refresh on the question list and ignores it while a refresh is already running.
 * With a network, it marks the list as refreshing, clears the pending count and reloads. Without
 * one, it stops the spinner. It then shows a network error over existing items, or switches an
 * empty list into an error state.
 */
package app.clicks2

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.common.CommonUtils
import app.image2.ViewUtils
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.NetworkActivity
import com.oblalin.aurora.sfcore.questions.questionList.QuestionListFragment

class RefreshListener(
    val fragment: QuestionListFragment,
) : SwipeRefreshLayout.OnRefreshListener {

   override fun onRefresh() {
       if (fragment.viewModel.refreshStatus.value == true) return
       if (ViewUtils.isNetworkAvailable()) {
           fragment.viewModel.refreshStatus.postValue(true)
           // A null pending count lets the next load start fresh. The offline empty branch below
           // sets it to 0 instead.
           fragment.viewModel.pendingCount = null
           fragment.loadQuestions(true)
           fragment.mScrollListener?.resetState()
       } else {
           val count = fragment.viewModel.itemsLive.value?.size ?: 0
           if (count > 0) {
               fragment.binding!!.swipeRefresh.isEnabled = true
               fragment.binding!!.swipeRefresh.isRefreshing = false
               fragment.mScrollListener?.resetState()
               fragment.activity?.let { CommonUtils.showNetworkError("ERROR_INTERNETCONNECTION", it as NetworkActivity) }
           } else {
               fragment.binding!!.swipeRefresh.isEnabled = true
               fragment.binding!!.swipeRefresh.isRefreshing = false
               fragment.mScrollListener?.resetState()
               fragment.viewModel.errorMessage.setValue(fragment.getString(R.string.internet_fail))
               fragment.viewModel.emptyVisible.setValue(false)
               fragment.viewModel.hasItems.setValue(false)
               fragment.viewModel.hasErrorState = true
               fragment.viewModel.pendingCount = 0
           }
       }
   }

}
