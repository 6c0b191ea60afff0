package com.google.firebase.crashlytics.internal.common

import app.util.ErrorReporter

/** Runs first on a background worker's executor and marks that thread as the worker's own. */
class h_2(private val worker: ErrorReporter) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        (worker.store as ThreadLocal<Boolean>).set(true)
    }
}
