/*
 * Shares one VerifyEventBus that getInstance returns and setInstance can replace; post emits a
 * VerifyEventBusModel to current subscribers.
 */
package app.core.ads

import io.reactivex.subjects.PublishSubject

class VerifyEventBus {
    val subject = PublishSubject.create<Any>()

    fun post(`object`: VerifyEventBusModel) {
        try {
            subject.onNext(`object`)
        } catch (npe: NullPointerException) {
            npe.printStackTrace()
        }

    }

    companion object {
        /**
         * Both accessors are renamed so the explicit getInstance and setInstance below do not
         * clash with them from Java.
         */
        @get:JvmName("instanceValue")
        @set:JvmName("instanceAssign")
        var instance: VerifyEventBus? = null
            get() {
                if (field == null) {
                    field = VerifyEventBus()
                }
                return field
            }

        @JvmStatic
        fun getInstance(): VerifyEventBus = instance!!

        /**
         * Swaps the shared bus; after passing null, the next read builds a fresh bus, and
         * subscribers of the old one get no later posts.
         */
        @JvmStatic
        fun setInstance(bus: VerifyEventBus?) {
            instance = bus
        }
    }

}
