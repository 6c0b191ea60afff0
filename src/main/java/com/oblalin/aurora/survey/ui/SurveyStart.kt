package com.oblalin.aurora.survey.ui

import android.app.NotificationManager
import android.content.Context
import androidx.fragment.app.FragmentActivity
import analytics2.AnalyticsEvent

/**
 * Clears the survey's push notification once the survey is started from the screen it opened.
 * The push was posted under a random id (see PushNotificationHelper.showNotification) that the
 * intent does not carry, so the app's posted notifications are cleared; a survey not opened from
 * a notification leaves them. The host must be the survey activity.
 */
fun FragmentActivity.cancelNotification(): PulseSurveyActivity {
    if (intent?.getStringExtra("fromNotification") == "yes") {
        (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?)?.cancelAll()
    }
    return this as PulseSurveyActivity
}

/** Starts the survey's answering: logs the start event with the source the survey was opened from. */
fun PulseSurveyActivity.initializeSurvey() {
    viewModel.trackEvent(AnalyticsEvent.startSurvey)
}
