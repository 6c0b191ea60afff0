/*
 * Serves a page-detail fragment both as the result callback for an activity launched from it and
 * as its scroll listener. A result code of -1 reloads the content, while 0 checks an extra and may
 * show a message or a network error. On scroll, it re-enables pull-to-refresh, stops any refresh,
 * and hides or shows the snackbar text by scroll position.
 */
package app.callbacks2

import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.widget.NestedScrollView
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular
import com.oblalin.aurora.sfcore.NetworkActivity
import com.oblalin.aurora.zeus.content_detail.page.PageDetailFragment
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout
import app.common.CommonUtils
import dates.DateConverter

class PageDetailResultCallbacks(private val fragment: PageDetailFragment) :
    ActivityResultCallback<Any?>,
    NestedScrollView.OnScrollChangeListener {
    override fun onActivityResult(result: Any?) {
        // The cast throws if the launcher delivers anything other than an ActivityResult.
        result as ActivityResult
        val fragment = fragment
        val resultCode = result.getResultCode()
        if (resultCode == 0) {
            val data = result.getData()
            if (data != null && data.hasExtra("type_of_cancel_from_attachment")
            ) {
                val intExtra =
                    data.getIntExtra("type_of_cancel_from_attachment", 2)
                // Only 7 and 5 act: 7 shows a message through DateConverter, 5 shows an
                // internet-connection error when the host is a NetworkActivity, and any other
                // value returns.
                if (intExtra != 5) {
                    if (intExtra != 7) {
                        return
                    }
                    val activity = fragment.getActivity()
                    if (activity != null
                    ) {
                        DateConverter.showMessage(activity)
                    }
                } else {
                    val activity = fragment.getActivity()
                    val networkActivity = activity as? NetworkActivity
                    if (networkActivity != null) {
                        CommonUtils.showNetworkError(
                            "ERROR_INTERNETCONNECTION",
                            networkActivity
                        )
                    }
                }
            }
        } else if (resultCode == -1) {
            // Passes true to loadContent when the result code is -1.
            fragment.loadContent(true)
        }
    }

    override fun onScrollChange(view: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val fragment = fragment
        // The layout is looked up three times, but only the first lookup is null-checked.
        if (fragment.findViewCached(R.id.activity_main_swipe_refresh_layout) as PullRefreshLayout? != null) {
            (fragment.findViewCached(R.id.activity_main_swipe_refresh_layout) as PullRefreshLayout).isEnabled =
                true
            (fragment.findViewCached(R.id.activity_main_swipe_refresh_layout) as PullRefreshLayout).setRefreshing(
                false
            )
        }
        // Any offset below the top, for example scrollY 1, hides the text; at scrollY 0 the
        // snackbar is shown again.
        if (scrollY > 0) {
            (fragment.findViewCached(R.id.snackbarTextView) as CustomTextView_Regular).visibility =
                View.GONE
        } else {
            fragment.showSnackbar()
        }
    }
}
