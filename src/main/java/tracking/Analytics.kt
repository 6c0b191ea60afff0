package tracking

import android.app.Activity
import screens.ScreenTracker

/** Screen views reported once the screen is laid out. */
class Analytics private constructor() {

    /** Reports [screenName] after the activity's first layout pass (so a closed screen reports nothing). */
    fun logDelayed(activity: Activity, screenName: String, screenClass: String?) {
        activity.window.decorView.post {
            if (!activity.isFinishing) ScreenTracker.getInstance().trackScreen(activity, screenName, screenClass)
        }
    }

    companion object {
        private val instance = Analytics()

        @JvmStatic
        fun getInstance(): Analytics = instance
    }
}
