package bus

import io.reactivex.subjects.PublishSubject

/** Carries changes made on a content detail screen (likes, favourites) to the lists showing that content. */
class ContentDetailBus private constructor() {

    @JvmField
    val subject: PublishSubject<Any> = PublishSubject.create()

    companion object {
        @get:JvmName("lazyInstance")
        private val instance by lazy { ContentDetailBus() }

        @JvmStatic
        fun getInstance(): ContentDetailBus = instance
    }
}
