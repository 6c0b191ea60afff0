package com.oblalin.aurora.sfcore.navigation_drawer.A_Home

/**
 * One navigation event sent on NavigationEventBus: eventName says what happened (see AppConstants)
 * and message carries its value, such as the section opened or a new action bar title.
 */
data class GA_EventModel(val eventName: String, val message: String?)
