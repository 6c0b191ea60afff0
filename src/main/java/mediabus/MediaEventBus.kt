package mediabus

import io.reactivex.subjects.PublishSubject

/** Carries media changes (added or removed attachments) to the screens showing them. */
class MediaEventBus private constructor() {

    @JvmField
    val subject: PublishSubject<Any> = PublishSubject.create()

    companion object {
        @Volatile
        private var instance: MediaEventBus? = null

        @JvmStatic
        fun getInstance(): MediaEventBus =
            instance ?: synchronized(this) { instance ?: MediaEventBus().also { instance = it } }
    }
}
