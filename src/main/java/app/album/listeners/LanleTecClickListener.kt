/*
 * Handles taps in the album viewer for a LanleTecActivity, with the integer mode fixed at
 * construction choosing the behaviour. Modes 0 and 1 both call the activity's back handling. Any
 * other mode shows or hides the header, footer, options and approval overlays through the
 * activity's binding. It reads the screen orientation, a tablet check, the launching intent's
 * extras and the view model's fetching flag, and it changes only view visibility.
 */
package app.album.listeners

import android.content.res.Configuration
import android.view.View
import app.core.session.DeviceUtils
import com.oblalin.aurora.sfcore.album.view.LanleTecActivity

class LanleTecClickListener(
    private val activity: LanleTecActivity,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                activity.onBackPressed()
            }

            1 -> {
                activity.onBackPressed()
            }

            else -> {
                // On a phone in landscape the overlay stays hidden; otherwise a tap toggles it
                if(activity.resources.configuration.orientation ==
                    Configuration.ORIENTATION_LANDSCAPE && !DeviceUtils.isTablet(
                        activity.resources
                    )
                ){
                    // The approval layout is left as it was in this branch, so a bar that is
                    // already showing stays visible.
                    activity.binding.headerLayout.visibility = View.GONE
                    activity.binding.footerLayout.visibility = View.GONE

                    activity.binding.optionsLayout.visibility = View.GONE


                }else {

                    // The header's visibility is the toggle state: anything other than VISIBLE
                    // (GONE or INVISIBLE) shows the whole overlay, while VISIBLE hides it.
                    if (activity.binding.headerLayout.visibility != View.VISIBLE) {
                        activity.binding.headerLayout.visibility = View.VISIBLE

                        // When the intent asks for approve/reject, the isApproved extra decides
                        // the approval bar. Otherwise the bar is shown only while the view model
                        // is not fetching, and it is left untouched during a fetch.
                        if (activity.intent != null && activity.intent.getBooleanExtra(
                                "toShowApproveReject",
                                false
                            )
                        ) {
                            if (activity.intent.getBooleanExtra("isApproved", false)) {
                                activity.binding.approvalLayout.visibility = View.VISIBLE
                            } else
                                activity.binding.approvalLayout.visibility = View.GONE
                        } else {
                            if (!activity.viewModel.fetching) {
                                activity.binding.approvalLayout.visibility = View.VISIBLE
                            }
                        }
                        activity.binding.footerLayout.visibility = View.VISIBLE
                        activity.binding.optionsLayout.visibility = View.VISIBLE
                    } else {
                        // The approval layout is not hidden here, so it keeps whatever visibility
                        // it had.
                        activity.binding.headerLayout.visibility = View.GONE
                        activity.binding.footerLayout.visibility = View.GONE
                        activity.binding.optionsLayout.visibility = View.GONE
                    }
                }
            }
        }
    }


}
