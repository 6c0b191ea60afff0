package listeners

import android.view.View
import com.oblalin.aurora.survey.ui.PulseSurveyActivity

/** Clicks on the pulse survey screen; [kind] 4 is the back button, which leaves the survey. */
class SurveyOnClickListener(private val activity: PulseSurveyActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (kind == BACK) activity.onBackPressed()
    }

    companion object {
        const val BACK = 4
    }
}
