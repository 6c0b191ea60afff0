package eventbus

import io.reactivex.subjects.PublishSubject

/**
 * Process-wide bus of changes to favourite content, for the favourites lists.
 */
class MapperObservable private constructor() {
    @JvmField
    val mapperEventSubject: PublishSubject<Any> = PublishSubject.create()

    companion object {
        private val instance = MapperObservable()

        @JvmStatic
        fun getInstance(): MapperObservable = instance
    }
}
