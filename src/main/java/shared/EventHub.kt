package shared

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Publishes the results of screens the post composer opened (e.g. a question written) to the
 * composer's subscription; [owner] is the screen that registered for the result.
 */
class EventHub(private val owner: Any?) : ActivityResultCallback<ActivityResult> {

    val events: Observable<Any> get() = subject

    override fun onActivityResult(result: ActivityResult) = subject.onNext(result)

    companion object {
        private val subject: PublishSubject<Any> = PublishSubject.create()
        private val shared = EventHub(null)

        @JvmStatic
        fun getInstance(): EventHub = shared
    }
}
