package home

import app.core.ads.FlagSet
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.Home_BaseActivity
import io.reactivex.functions.Consumer

/**
 * Home screen reactions to the app-wide event buses, picked by kind: 0 a changed profile photo,
 * 1 a survey completed or updated, 2 a push's notification-list update, 3 changed app settings.
 */
class HomeSubscriber(private val activity: Home_BaseActivity, private val kind: Int) : Consumer<Any> {

    override fun accept(event: Any) {
        if (activity.isFinishing) return
        when (kind) {
            // The photo URL changed: the menu and toolbar redraw with the new picture.
            0 -> if (event == true) activity.invalidateOptionsMenu()
            // A finished survey leaves the pending-survey alert out of date.
            1 -> if (event is FlagSet && event.isChecked) activity.surveyAlert?.loadSurveyAlerts()
            // A push's list update: the home reloads its notifications as its own handler of that value
            // does (HomeEventConsumer kind 2), without the read call of an opened list.
            2 -> if (event is events.UpdateNotificationEvent) app.activity.HomeEventConsumer(activity, 2)
                .accept(app.models.ValueHolder().apply { value = event.action })
            // Settings (and with them the language) changed: titles are read again, on the main
            // thread (the sync posts from its network thread).
            3 -> activity.runOnUiThread { activity.updateTitleForMenu() }
        }
    }
}
