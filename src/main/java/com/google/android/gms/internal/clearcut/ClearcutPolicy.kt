package com.google.android.gms.internal.clearcut

import android.content.Context
import android.net.ConnectivityManager

/** Decides whether events may be sent now: only with a network connection. */
class ClearcutPolicy(context: Context) {

    private val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?

    fun canSend(): Boolean = connectivity?.activeNetwork != null
}
