package events

import io.reactivex.subjects.BehaviorSubject

/**
 * Tells screens that the signed-in user's details are available; a late subscriber still gets the
 * latest details.
 */
class UserInfoEvents private constructor() {
    val source_USER_INFO: BehaviorSubject<Any> = BehaviorSubject.create()

    fun publish(userInfo: Any) {
        source_USER_INFO.onNext(userInfo)
    }

    companion object {
        private val instance = UserInfoEvents()

        @JvmStatic
        fun getInstance(): UserInfoEvents = instance
    }
}
