/*
 * Supplies the Rx schedulers for computation, I/O and UI work.
 */
package com.oblalin.aurora.sfcore.helper

import io.reactivex.Scheduler

interface BaseSchedulerProvider {
    fun computation(): Scheduler
    fun io(): Scheduler
    fun ui(): Scheduler
}
