package com.google.android.gms.internal.firebase_perf

import android.content.Context

/** The log source the performance events are written under, for one app context. */
class ClearcutLogSource private constructor(val context: Context, val name: String) {

    companion object {
        /** The source name performance events use. */
        const val FIREPERF = "FIREPERF"

        @JvmStatic
        fun create(context: Context): ClearcutLogSource = ClearcutLogSource(context.applicationContext ?: context, FIREPERF)
    }
}
