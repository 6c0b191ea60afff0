package app.bus

import io.reactivex.subjects.PublishSubject

/**
 * Event bus of the feed screen: whatever is posted to [subject] reaches the current subscribers
 * (nothing is replayed). [kind] tells the owner's role apart when one class holds several buses.
 */
class RxEventBus(val kind: Int) {
    val subject: PublishSubject<Any> = PublishSubject.create()

    companion object {
        @JvmField
        var instance: RxEventBus? = null
    }
}
