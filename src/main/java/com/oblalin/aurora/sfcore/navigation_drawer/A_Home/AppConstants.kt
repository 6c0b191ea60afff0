package com.oblalin.aurora.sfcore.navigation_drawer.A_Home

/** Names used by the bottom navigation: navigation event names, section names and feed options. */
object AppConstants {
    /** Event name sent when a bottom-menu section is selected; the section name is the message. */
    const val SELECTED = "selected"
    /** Event name sent when a screen changes the action bar title; the title is the message. */
    const val ACTION_BAR_TITLE_UPDATED = "action_bar_title_updated"

    const val NAV_Home = "home"
    const val NAV_FEED = "feed"
    const val NAV_SITES = "sites"
    const val NAV_PEOPLE = "people"
    const val NAV_Notification = "notifications"

    /** Feed options passed when the feed section is opened from the bottom menu. */
    const val FEED_VIEW = "feed"
    const val SORT_ALL_TYPE = "activity"
    const val ALL_TYPE = "all"
}
