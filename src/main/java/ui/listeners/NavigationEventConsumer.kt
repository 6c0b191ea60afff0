package ui.listeners

import app.core.ads.FlagSet
import app.core.ads.TextHolder
import app.navigation.ProfileModel
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.NavigationDrawerActivity
import io.reactivex.functions.Consumer

/**
 * eventType 0 expects FlagSet events; any other value expects TextHolder.
 */
class NavigationEventConsumer(
    private val activity: NavigationDrawerActivity,
    private val eventType: Int
) : Consumer<Any> {

    override fun accept(event: Any) {
        when (eventType) {
            0 -> {
                val navEvent = event as FlagSet
                // A checked set asks for the survey alerts to be reloaded (see the survey
                // completion and alert clean-up emitters).
                if (navEvent.isChecked) {
                    activity.refreshSurveyAlert(false)
                }
            }
            else -> {
                val menuEvent = event as TextHolder
                val topMenuList = activity.drawerItems
                // Update the name on the profile entry at the top of the drawer
                if (topMenuList.size > 0 && topMenuList.get(0) is ProfileModel) {
                    val profile = topMenuList.get(0) as ProfileModel
                    profile.name = menuEvent.text
                    topMenuList.set(0, profile)
                    // Only position 0 is refreshed after its name changes.
                    activity.drawerAdapter.notifyItemChanged(0)
                }
            }
        }
    }
}
