package app.core.ads

import android.content.Intent

/*
This is used to pass data thorugh event bus to handle on boarding events
 */
data class OnBoardingEventModel(val salesforceemail: String? = null, val logout: String? = null, val shareIntent: Intent? = null)
