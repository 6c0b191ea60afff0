/*
 * Exposes one process-wide PublishSubject that relays values of any type to current subscribers.
 */
package app.events5

import io.reactivex.subjects.PublishSubject

object EventHub {
    @JvmField
    val subject: PublishSubject<Any> = PublishSubject.create<Any>()

}
