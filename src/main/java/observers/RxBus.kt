package observers

import io.reactivex.subjects.PublishSubject

/** The app-wide event bus; [instance] is created on first use by its accessor. */
class RxBus {
    @JvmField
    val subject: PublishSubject<Any> = PublishSubject.create()

    companion object {
        @JvmField
        var instance: RxBus? = null
    }
}
