/*
 * Runs when the user picks a report reason. It enables the action button and stores the chosen
 * reason's localized text in the activity's selectedReportType, which ReportClickListener later
 * reads.
 */
package app.report

import android.widget.RadioGroup
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.report.ReportActivity

internal class ReasonCheckedListener(private val mActivity: ReportActivity) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        mActivity.binding.actionButton.isEnabled = true
        mActivity.binding.actionButton.alpha = 1f
        // An id outside these four still enables the button but leaves selectedReportType
        // unchanged, so it may stay null.
        when (checkedId) {
            R.id.rdSpam -> mActivity.selectedReportType = mActivity.resources.getString(R.string.spam)
            R.id.rdSensitive -> mActivity.selectedReportType = mActivity.resources.getString(R.string.sensitive)
            R.id.rdAbusive -> mActivity.selectedReportType = mActivity.resources.getString(R.string.abusive)
            R.id.rdSomething -> mActivity.selectedReportType = mActivity.resources.getString(R.string.something_else)
        }
    }
}
