package follows

import io.reactivex.subjects.PublishSubject

/** Carries follow and unfollow changes to the screens showing those people or topics. */
class FollowEventBus private constructor() {

    @JvmField
    val subject: PublishSubject<Any> = PublishSubject.create()

    companion object {
        @Volatile
        private var instance: FollowEventBus? = null

        @JvmStatic
        fun getInstance(): FollowEventBus =
            instance ?: synchronized(this) { instance ?: FollowEventBus().also { instance = it } }
    }
}
