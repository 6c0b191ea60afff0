package com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard

/**
 * An event the app raises for its open screens; [eventType] names it (e.g. "AccessRevoked" when
 * the user loses access to the site on screen).
 */
class SmcInternalEvent(val eventType: String?)
