package bus

import io.reactivex.subjects.PublishSubject

/** Carries selection changes of the search bar (true when selected) to the navigation drawer. */
class SelectionChangeBus private constructor() {

    @JvmField
    val events: PublishSubject<Any> = PublishSubject.create()

    companion object {
        @get:JvmName("lazyInstance")
        private val instance by lazy { SelectionChangeBus() }

        @JvmStatic
        fun getInstance(): SelectionChangeBus = instance
    }
}
