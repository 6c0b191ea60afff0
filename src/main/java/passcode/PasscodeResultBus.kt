package passcode

import io.reactivex.subjects.PublishSubject

/**
 * Process-wide bus of passcode results (the app unlocked or not), for the screens behind the lock.
 */
class PasscodeResultBus private constructor() {
    @JvmField
    val subject: PublishSubject<Any> = PublishSubject.create()

    companion object {
        private val instance = PasscodeResultBus()

        @JvmStatic
        fun getInstance(): PasscodeResultBus = instance
    }
}
