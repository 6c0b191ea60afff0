package eventbus

import io.reactivex.subjects.PublishSubject

/**
 * Process-wide bus of changes to favourite albums, for the favourites lists: the bus the favourite requests publish on (EventMapper).
 */
class MapperObservable private constructor() {
    @JvmField
    val mapperEventSubject: PublishSubject<Any> = app.handlers.EventMapper.getInstance().source as PublishSubject<Any>

    companion object {
        private val instance = MapperObservable()

        @JvmStatic
        fun getInstance(): MapperObservable = instance
    }
}
