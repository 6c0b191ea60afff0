package app.network2

import io.reactivex.subjects.PublishSubject

/**
 * Bus of the feedback events (rating feedback typed by the user) that the open activity sends to
 * the help-feedback service; created on first use by the activity that subscribes.
 */
class AwarenessRepository {
    @JvmField
    val subject: PublishSubject<Any> = PublishSubject.create()

    companion object {
        @JvmField
        @Volatile
        var instance: AwarenessRepository? = null
    }
}
