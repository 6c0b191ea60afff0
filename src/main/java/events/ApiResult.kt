package events

import io.reactivex.subjects.PublishSubject

/**
 * Process-wide bus of file like changes, each a file id with its liked state.
 */
class ApiResult private constructor() {
    @JvmField
    val subject: PublishSubject<Any> = PublishSubject.create()

    fun post(event: Any) {
        subject.onNext(event)
    }

    companion object {
        private val instance = ApiResult()

        @JvmStatic
        fun getInstance(): ApiResult = instance
    }
}
