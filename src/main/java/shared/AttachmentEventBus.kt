package shared

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/** Carries attachment changes (picked, uploaded, removed) to the post composer; [kind] tells buses apart. */
class AttachmentEventBus(val kind: Int) {

    private val subject: PublishSubject<Any> = PublishSubject.create()

    val events: Observable<Any> get() = subject

    fun post(event: Any) = subject.onNext(event)

    companion object {
        /** The bus the composer made on first use. */
        @JvmStatic
        var instance: AttachmentEventBus? = null
    }
}
