/*
 * Sends clicks on the attached view to the feedback screen's back handling.
 */
package app.network7

import android.view.View
import com.oblalin.aurora.zeus.help.HelpFeedbackActivity

class BackClickListener(val activity: HelpFeedbackActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.onBackPressed()
    }
}
