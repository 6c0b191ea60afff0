/*
 * Shows whether a membership request was approved or rejected after the action succeeds, then
 * calls fetchInitialConfig on SyncServerOperations. It then fills the summary line with a
 * formatted timestamp and the current user name.
 */
package approval

import app.content.callbacks.SyncServerOperations
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.zeus.navigation_drawer.sites.SitesRequestApproveReject.SiteMembershipRequestActivity
import app.net.AppPreferences
import utils.AppUtils

internal suspend fun approvalStatusCoroutine(
    actionApprove: Boolean,
    activity: SiteMembershipRequestActivity,
) {
    if (actionApprove)
        activity.binding.authorView.text =
            activity.getString(R.string.site_membership_request_approved)
    else
        activity.binding.authorView.text =
            activity.getString(R.string.site_membership_request_rejected)
    SyncServerOperations.getInstance().fetchInitialConfig()

    val timeStampStr = AppUtils.getEventFormatedDateWithTime(
        "yyyy-MM-dd'T'HH:mm:ss",
        "", activity.activity
    )
    // The on_by format string takes the formatted timestamp as its first argument and the stored
    // user name as its second.
    activity.binding.summaryView
        .text = activity.getString(
        R.string.site_membership_request_on_by,
        timeStampStr,
        AppPreferences.getUserName()
    )
}
