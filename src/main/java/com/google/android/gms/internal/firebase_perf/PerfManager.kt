package com.google.android.gms.internal.firebase_perf

import com.google.firebase.FirebaseApp

/** Reads the performance settings: the shared config and the app id the events are sent for. */
class PerfManager private constructor(val config: PerfConfigHolder) {

    /** The Firebase application id of the default app, or null when no app is set up. */
    fun getAppId(): String? = try {
        FirebaseApp.getInstance().options.applicationId
    } catch (e: IllegalStateException) {
        null
    }

    companion object {
        @JvmStatic
        fun create(): PerfManager = PerfManager(PerfConfigHolder.get())
    }
}
