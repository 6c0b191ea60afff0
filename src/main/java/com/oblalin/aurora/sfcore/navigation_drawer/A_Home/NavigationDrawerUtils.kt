package com.oblalin.aurora.sfcore.navigation_drawer.A_Home

import android.content.Intent
import com.simpplr.cb.arcfield.R

/**
 * Opens bottom-menu sections. Inside the home screen the section is selected in place; from any
 * other screen the home screen is started with the extras it reads to open that section.
 */
object NavigationDrawerUtils {

    /** tab: 0 home, 1 sites, 2 people, 3 notifications. */
    @JvmStatic
    fun pushToHome(activity: NavigationDrawerActivity, tab: Int) {
        if (activity is Home_BaseActivity) {
            val menuId = when (tab) {
                1 -> R.id.menu_sites
                2 -> R.id.menu_people
                3 -> R.id.menu_notification
                else -> R.id.menu_home
            }
            activity.selectMenuItem(menuId, false)
            return
        }
        val intent = Intent(activity, Home_BaseActivity::class.java).putExtra("comingfrom", "SplashActivity")
        when (tab) {
            1 -> intent.putExtra("comingFromLink", true).putExtra("loadTeltaVan", true)
            2 -> intent.putExtra("comingFromLink", true).putExtra("loadPeopleList", true)
            3 -> intent.putExtra("comingFromLink", true).putExtra("loadNotificationTab", true)
            else -> intent.putExtra("startDashboard", true)
        }
        activity.startActivity(intent)
    }

    /** Opens the feed section; view, sortBy and type travel with the intent as the feed options. */
    @JvmStatic
    fun pushToHomeWithType(activity: NavigationDrawerActivity, view: String, sortBy: String, type: String) {
        if (activity is Home_BaseActivity) {
            activity.intent.putExtra("feedView", view).putExtra("sortBy", sortBy).putExtra("filterType", type)
            activity.selectMenuItem(R.id.menu_feed, false)
            return
        }
        activity.startActivity(
            Intent(activity, Home_BaseActivity::class.java)
                .putExtra("comingfrom", "SplashActivity")
                .putExtra("comingFromLink", true)
                .putExtra("loadHomeFeed", true)
                .putExtra("feedView", view)
                .putExtra("sortBy", sortBy)
                .putExtra("filterType", type)
        )
    }
}
