package eventbus

import io.reactivex.subjects.PublishSubject

/**
 * Process-wide bus of file favourite toggles.
 */
class FileFavouriteEvents private constructor() {
    @JvmField
    val source: PublishSubject<Any> = PublishSubject.create()

    companion object {
        private val instance = FileFavouriteEvents()

        @JvmStatic
        fun getInstance(): FileFavouriteEvents = instance
    }
}
