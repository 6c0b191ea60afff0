package app.util

import android.content.Intent
import android.view.View
import android.widget.RelativeLayout
import app.bottomsheet.AlertsBottomSheet
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.report.ReportActivity
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold
import com.oblalin.aurora.zeus.modelnew.home.HomeResult
import com.oblalin.aurora.zeus.navigation_drawer.profile.ProfileFragmentNew

/**
 * The report and block entries of the profile's options sheet. action 0 reports the shown user
 * (the report screen, with the user's people id); any other value blocks the user, which hides the
 * profile and shows the blocked-user state. Both close the sheet first.
 */
class ReportBlockClickListener(
    private val profileFragment: ProfileFragmentNew,
    private val mergedResult: HomeResult?,
    private val dialog: AlertsBottomSheet,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        dialog.dismiss()
        val context = profileFragment.context ?: return
        when (action) {
            0 -> {
                val peopleId = mergedResult?.userInfoResult?.result?.peopleId
                context.startActivity(Intent(context, ReportActivity::class.java).putExtra("REPORT_POST", peopleId))
                // The sheet shows the entry as reported from now on.
                profileFragment.isLoading = true
            }
            else -> {
                profileFragment.pullRefreshLayout?.let { UiHelper.hideView(it) }
                profileFragment.showBlockedUserState(
                    profileFragment.findViewCached(R.id.rLayoutNodataAvailable) as RelativeLayout?,
                    profileFragment.findViewCached(R.id.noresultstextview) as CustomTextView_Semibold,
                    profileFragment.findViewCached(R.id.noresultstextviewText) as CustomTextView_Regular
                )
            }
        }
    }
}
