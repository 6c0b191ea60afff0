package com.google.firebase.crashlytics.internal.common

import android.os.Process

/** Runs a task at background thread priority. */
class w_2(private val runnable: Runnable) : Runnable {
    override fun run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)
        runnable.run()
    }
}
