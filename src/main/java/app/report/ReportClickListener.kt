/*
 * Handles the report screen's buttons. Action type 0 sends the selected reason and the reported
 * item's id as an email through a chooser, then closes the activity. Any other action type only
 * closes it.
 */
package app.report

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import app.binding.BindingAdapters
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.report.ReportActivity

internal class ReportClickListener(
    private val mActivity: ReportActivity,
    private val mActionType: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mActionType) {
            // With no reason chosen, a toast is shown and the activity stays open so the user can
            // pick one.
            0 -> if (mActivity.selectedReportType == null) BindingAdapters.showToast(mActivity, mActivity.getString(R.string.problem_with_content)) else {

                val report = """
            |${mActivity.getString(R.string.user_id)} :${mActivity.intent.getStringExtra("REPORT_POST")}""".trimMargin()

                val title = mActivity.getString(R.string.content_report) + " - " + mActivity.selectedReportType
                try {
                    val selectorIntent = Intent(Intent.ACTION_SENDTO)
                    // The mailto selector makes only handlers of SENDTO mail links match. The SEND
                    // intent still carries the recipient, subject and text as extras.
                    selectorIntent.data = Uri.parse("mailto:" + Uri.encode("reports@feedback.example") + "?subject=" + Uri.encode(title) + "&body=" + Uri.encode(report))

                    val emailIntent = Intent(Intent.ACTION_SEND)
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf("reports@feedback.example"))
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, title)
                    emailIntent.putExtra(Intent.EXTRA_TEXT, report)
                    emailIntent.selector = selectorIntent

                    mActivity.startActivity(Intent.createChooser(emailIntent, mActivity.resources.getString(R.string.send_email)))
                } catch (e: Exception) {
                    Toast.makeText(mActivity, "No email app found to send email", Toast.LENGTH_LONG).show()
                }

                mActivity.finish()
            }
            else -> mActivity.finish()
        }
    }
}
