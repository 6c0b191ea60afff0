/*
 * Holds a single SettingsEventBus, lazily built by the getter; items sent to its subject reach
 * only existing subscribers.
 */
package app.core.ads

import io.reactivex.subjects.PublishSubject

class SettingsEventBus {
    val subject = PublishSubject.create<Any>()

    companion object {
        var instance: SettingsEventBus? = null
            get() {
                if (field == null) {
                    field = SettingsEventBus()
                }
                return field
            }
            private set
    }

}
