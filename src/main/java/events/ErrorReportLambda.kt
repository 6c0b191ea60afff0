package events

import io.reactivex.subjects.PublishSubject

/**
 * Process-wide bus of onboarding events raised by the login screen.
 */
class ErrorReportLambda private constructor() {
    @JvmField
    val subject: PublishSubject<Any> = PublishSubject.create()

    fun post(event: Any) {
        subject.onNext(event)
    }

    companion object {
        private val instance = ErrorReportLambda()

        @JvmStatic
        fun getInstance(): ErrorReportLambda = instance
    }
}
