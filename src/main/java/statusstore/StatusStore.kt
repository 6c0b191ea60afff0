package statusstore

import io.reactivex.subjects.PublishSubject

/** Publishes status changes of content (e.g. a page opened), for screens that show them. */
class StatusStore private constructor() {

    val subject: PublishSubject<Any> = PublishSubject.create()

    companion object {
        private val instance = StatusStore()

        @JvmStatic
        fun getInstance(): StatusStore = instance
    }
}
