package bus

import io.reactivex.subjects.PublishSubject

/** Carries reply and comment changes to the reply screen showing the thread. */
class ReplyUpdateBus private constructor() {

    @JvmField
    val subject: PublishSubject<Any> = PublishSubject.create()

    companion object {
        private val lazyInstance by lazy { ReplyUpdateBus() }

        @JvmStatic
        fun getInstance(): ReplyUpdateBus = lazyInstance
    }
}
