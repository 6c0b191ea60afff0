package eventbus

import app.factories.StateUpdater
import io.reactivex.subjects.PublishSubject

/**
 * Process-wide bus of file favourite toggles: StateUpdater's bus, which the favourite files list hears.
 */
class FileFavouriteEvents private constructor() {
    @JvmField
    val source: PublishSubject<Any> = StateUpdater.getInstance().observable

    companion object {
        private val instance = FileFavouriteEvents()

        @JvmStatic
        fun getInstance(): FileFavouriteEvents = instance
    }
}
