package eventbus

import io.reactivex.subjects.PublishSubject

/**
 * Process-wide bus of changes to the user's followed topics (interests).
 */
class ContentTagMapperObservable private constructor() {
    @JvmField
    val interestMapperEventSubject: PublishSubject<Any> = PublishSubject.create()

    companion object {
        private val instance = ContentTagMapperObservable()

        @JvmStatic
        fun getInstance(): ContentTagMapperObservable = instance
    }
}
