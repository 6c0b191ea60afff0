package eventbus

import io.reactivex.subjects.PublishSubject

/**
 * Process-wide bus of changes to favourite people, for the favourites lists.
 */
class PersonTagMapperObservable private constructor() {
    @JvmField
    val peopleMapperEventSubject: PublishSubject<Any> = PublishSubject.create()

    companion object {
        private val instance = PersonTagMapperObservable()

        @JvmStatic
        fun getInstance(): PersonTagMapperObservable = instance
    }
}
