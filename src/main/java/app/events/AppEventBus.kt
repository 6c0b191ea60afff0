package app.events

import io.reactivex.subjects.PublishSubject

/** App-wide bus for UI events such as scroll position changes; subscribers get events posted after they subscribe. */
class AppEventBus private constructor() {
    val subject: PublishSubject<Any> = PublishSubject.create()

    fun post(event: Any) = subject.onNext(event)

    companion object {
        @Volatile
        private var instance: AppEventBus? = null

        @JvmStatic
        fun getInstance(): AppEventBus = instance ?: synchronized(this) { instance ?: AppEventBus().also { instance = it } }
    }
}

/** Whether a scrolling view is at its top. */
class ScrollEvent {
    @JvmField var atTop: Boolean = false
    @JvmField var scrolled: Boolean = false
}

/** Activity-level events (such as a session or theme change) the base activities react to. */
class ActivityEvents private constructor() {
    @JvmField
    val subject: PublishSubject<Any> = PublishSubject.create()

    companion object {
        @Volatile
        private var instance: ActivityEvents? = null

        @JvmStatic
        fun getInstance(): ActivityEvents = instance ?: synchronized(this) { instance ?: ActivityEvents().also { instance = it } }
    }
}

/** Handles a [tag, message] pair posted at start-up by the first variant: reported as an error line. */
object PairEventHandler {
    @JvmStatic fun handle(tag: String, message: String) = app.crash.CrashReporter.report(tag, message)
}

/** Analytics event names: the upper-case keys are sent in lower case. */
object EventKeys {
    @JvmStatic fun resolve(key: String): String = key.lowercase(java.util.Locale.ENGLISH)
}
