package app.events4

import io.reactivex.subjects.PublishSubject

/**
 * Process-wide event bus; each event reaches only current subscribers.
 */
internal object SiteEvents {
    val subject: PublishSubject<Any> = PublishSubject.create()
}
