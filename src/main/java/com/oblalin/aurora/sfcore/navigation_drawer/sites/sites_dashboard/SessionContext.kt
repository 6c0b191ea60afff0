package com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard

/** What the running session holds about the content on screen. */
object SessionContext {

    /** The state of the content on screen; one per session. */
    val contentState = ContentState()

    class ContentState {
        /** The survey attached to the content on screen, if any. */
        var surveyObject: Any? = null
    }
}
