package contentbus

import io.reactivex.subjects.PublishSubject

/**
 * Process-wide bus of content changes (favourite and delete) that open detail screens react to.
 */
class ContentEventBus private constructor() {
    @JvmField
    val observable: PublishSubject<Any> = PublishSubject.create()

    companion object {
        private val instance = ContentEventBus()

        @JvmStatic
        fun getInstance(): ContentEventBus = instance
    }
}
