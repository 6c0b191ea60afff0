/*
 * Keeps one lazily made ProfileEventBus; post sends a ToggleState to whoever is subscribed to the
 * subject at that moment.
 */
package app.core.ads

import io.reactivex.subjects.PublishSubject

class ProfileEventBus {
    val subject = PublishSubject.create<Any>()

    fun post(`object`: ToggleState) {
        try{
            subject.onNext(`object`)
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    companion object {
        @get:JvmName("instanceValue")
        var instance: ProfileEventBus? = null
            get() {
                if (field == null) {
                    field = ProfileEventBus()
                }
                return field
            }

        /**
         * The getter fills a null field before returning, so the !! does not throw.
         */
        @JvmStatic
        fun getInstance(): ProfileEventBus = instance!!
    }

}
