package delegates

import io.reactivex.subjects.PublishSubject

/** Process-wide relay of content detail updates; open detail screens subscribe to [updates]. */
class DelegateFactory private constructor() {
    val updates: PublishSubject<Any> = PublishSubject.create()

    companion object {
        private val instance = DelegateFactory()

        @JvmStatic
        fun getInstance(): DelegateFactory = instance
    }
}
