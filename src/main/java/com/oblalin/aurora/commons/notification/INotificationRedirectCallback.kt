package com.oblalin.aurora.commons.notification

/**
 * Lets the host continue its flow once the notification permission step ends, and report the
 * outcome.
 */
interface INotificationRedirectCallback {
    fun redirectToNextScreen()
    //function to send mix panel event
    fun sendMixPanelEvent(eventValue: String)
}
