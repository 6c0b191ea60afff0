/*
 * Tracks foreground state from lifecycle events: ON_START clears isInBackground and ON_STOP sets
 * it.
 */
package com.oblalin.aurora.zeus

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class SimpplrLifecycleObserver : LifecycleObserver {
    /**
     * Starts true, so the state reads as background until the first ON_START.
     */
    var isInBackground = true

    /** The same state under the name the pollers read (getPaused()). */
    val paused: Boolean get() = isInBackground

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun appPaused() {
        isInBackground = true
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun appStarted() {
        isInBackground = false
    }
}
