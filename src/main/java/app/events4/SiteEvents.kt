/*
 * A single app-wide PublishSubject that carries events of any type.
 */
package app.events4

import io.reactivex.subjects.PublishSubject

object SiteEvents {
    val subject: PublishSubject<Any> = PublishSubject.create()
}
