/*
 * Tracks whether the observed lifecycle owner is in the foreground by flipping one flag on its
 * start and stop events.
 */
package com.oblalin.aurora.sfcore

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class SimpplrLifecycleObserver : LifecycleObserver {

    /**
     * Starts true, so the app counts as paused until the first ON_START arrives.
     */
    var paused: Boolean = true

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun appStarted() {
        paused = false
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun appPaused() {
        paused = true
    }
}
