package observers

import androidx.lifecycle.Observer
import app.core.state.AppPreferences
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.Home_BaseActivity

/**
 * Shows a new unread-notification count on the home screen and keeps it for the next launch.
 * [kind] is the caller's id for this observer.
 */
class NotificationCountObserver(private val activity: Home_BaseActivity, val kind: Int) : Observer<Int?> {
    override fun onChanged(value: Int?) {
        val count = value ?: 0
        AppPreferences.setNotificationCount(count)
        activity.updateNotificationCount(count)
    }
}
