package com.google.android.gms.internal.clearcut

import android.content.Context

/** Stamps each logged event with the time and the app's package. */
class ClearcutEventBuilder(context: Context) {

    private val packageName: String = context.packageName

    fun build(payload: ByteArray): Map<String, Any> =
        mapOf("package" to packageName, "time" to System.currentTimeMillis(), "payload" to payload)
}
