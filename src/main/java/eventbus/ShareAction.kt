package eventbus

import io.reactivex.subjects.PublishSubject

/**
 * Process-wide bus of changes to favourite pages, for the favourites lists: the bus the favourite requests publish on (ContentMapper).
 */
class ShareAction private constructor() {
    @JvmField
    val shareSubject: PublishSubject<Any> = app.handlers.ContentMapper.getInstance().subject

    companion object {
        private val instance = ShareAction()

        @JvmStatic
        fun getInstance(): ShareAction = instance
    }
}
