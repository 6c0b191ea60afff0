/*
 * Keeps one lazily built ProfileUpdateEventBus; updates is another name for the same subject that
 * receives and relays events.
 */
package app.core.ads

import io.reactivex.subjects.PublishSubject

class ProfileUpdateEventBus {
    val subject = PublishSubject.create<Any>()

    companion object {
        var instance: ProfileUpdateEventBus? = null
            get() {
                if (field == null) {
                    field = ProfileUpdateEventBus()
                }
                return field
            }
            private set

        // Returns the value from the getter, which is never null after that getter runs despite
        // the nullable type.
        @JvmStatic
        fun current(): ProfileUpdateEventBus? = instance
    }

    val updates: PublishSubject<Any>
        get() = subject

}
