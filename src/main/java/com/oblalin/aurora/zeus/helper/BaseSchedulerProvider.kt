/*
 * Declares the contract for supplying the RxJava schedulers used for computation, IO and UI work.
 */
package com.oblalin.aurora.zeus.helper

import io.reactivex.Scheduler

interface BaseSchedulerProvider {

    fun computation(): Scheduler

    fun io(): Scheduler

    fun ui(): Scheduler
}
