package siteevents

import io.reactivex.subjects.PublishSubject

/** Tells the site lists that a site changed (membership, follow state), so they redraw. */
class SiteUpdateEvents private constructor() {

    val subject: PublishSubject<Any> = PublishSubject.create()

    companion object {
        private val instance = SiteUpdateEvents()

        @JvmStatic
        fun getInstance(): SiteUpdateEvents = instance
    }
}
