/*
 * Handles the page detail fragment's activity results and the scroll changes of its nested scroll
 * view. A cancelled result may carry a cancel-type extra that leads to an attachment-limit dialog
 * or a network error. An OK result reloads content through loadContent(true). Scrolling re-enables
 * pull-to-refresh, stops its indicator and hides the snackbar text.
 */
package app.pagedetail

import android.app.Activity
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.widget.NestedScrollView

import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.views.PullRefreshLayout
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular
import com.oblalin.aurora.zeus.NetworkActivity
import com.oblalin.aurora.zeus.content_detail.page.PageDetailFragment

import app.common.CommonUtils
import dateutils.DateConverter

class PageDetailCallbacks(val fragment: PageDetailFragment) : NestedScrollView.OnScrollChangeListener, ActivityResultCallback<Any?> {

    override fun onActivityResult(t: Any?) {
        // The cast assumes the launcher delivers an ActivityResult; any other type throws
        // ClassCastException.
        val result = t as ActivityResult
        val resultCode: Int = result.resultCode
        if (resultCode == Activity.RESULT_CANCELED) {
            // Extras are read only on a cancelled result; code 7 shows the attachment limit
            // dialog, 5 a network error, and any other code does nothing.
            if (result.data != null && result.data!!.hasExtra("type_of_cancel_from_attachment")) {
                val type = result.data!!.getIntExtra("type_of_cancel_from_attachment", 2)
                when (type) {
                    7 -> {
                        // The activity is null once the fragment is detached, and then no dialog
                        // is shown.
                        fragment.activity?.let {
                            DateConverter.showAttachmentLimitDialog(it)
                        }
                    }

                    5 -> {
                        fragment.activity?.let {
                            // The network error is shown only when the host is a NetworkActivity.
                            if (it is NetworkActivity) {
                                CommonUtils.showZeusNetworkError("ERROR_INTERNETCONNECTION", it)
                            }
                        }
                    }
                }
            }
        } else if (resultCode == Activity.RESULT_OK) {
            fragment.loadContent(true)
        }
    }

    override fun onScrollChange(
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // The refresh layout may be absent; when it is present, each scroll re-enables it and
        // stops its refreshing indicator.
        if ((fragment.findCachedViewById(R.id.activity_main_swipe_refresh_layout) as PullRefreshLayout?) != null) {
            (fragment.findCachedViewById(R.id.activity_main_swipe_refresh_layout) as PullRefreshLayout).isEnabled = true
            (fragment.findCachedViewById(R.id.activity_main_swipe_refresh_layout) as PullRefreshLayout).setRefreshing(false)
        }
        if (scrollY > 0) {
            (fragment.findCachedViewById(R.id.snackbarTextView) as CustomTextView_Regular).visibility = View.GONE
        } else {
            (fragment.findCachedViewById(R.id.snackbarTextView) as CustomTextView_Regular).visibility = View.GONE
        }
    }
}
