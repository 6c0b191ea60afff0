package eventbus

import io.reactivex.subjects.PublishSubject

/**
 * Process-wide bus of changes to favourite events, for the favourites lists: the bus the favourite requests publish on (DatabaseKeyHook).
 */
class PersonTagMapperObservable private constructor() {
    @JvmField
    val peopleMapperEventSubject: PublishSubject<Any> = app.handlers.DatabaseKeyHook.getInstance().source as PublishSubject<Any>

    companion object {
        private val instance = PersonTagMapperObservable()

        @JvmStatic
        fun getInstance(): PersonTagMapperObservable = instance
    }
}
