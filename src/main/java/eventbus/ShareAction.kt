package eventbus

import io.reactivex.subjects.PublishSubject

/**
 * Process-wide bus of items shared from a list, so the lists can update their share counts.
 */
class ShareAction private constructor() {
    @JvmField
    val shareSubject: PublishSubject<Any> = PublishSubject.create()

    companion object {
        private val instance = ShareAction()

        @JvmStatic
        fun getInstance(): ShareAction = instance
    }
}
