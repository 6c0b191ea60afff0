package com.google.android.gms.internal.firebase_perf

import android.content.Context

/** The process-wide performance config: the log source in use and the app context it reads. */
class PerfConfigHolder private constructor() {

    var clearcutSource: ClearcutLogSource? = null

    var context: Context? = null
        private set

    /** Binds the config to the app context (once; later calls keep the first). */
    fun initialize(context: Context) {
        if (this.context == null) {
            this.context = context.applicationContext ?: context
        }
    }

    companion object {
        private val instance = PerfConfigHolder()

        @JvmStatic
        fun get(): PerfConfigHolder = instance
    }
}
