/*
 * Supplies one shared LoginEventBus, made when instance is first read, whose subject emits any
 * object to already-subscribed observers.
 */
package app.core.ads

import io.reactivex.subjects.PublishSubject

class LoginEventBus {
    val subject = PublishSubject.create<Any>()

    companion object {
        var instance: LoginEventBus? = null
            get() {
                if (field == null) {
                    field = LoginEventBus()
                }
                return field
            }
            private set
    }

}
