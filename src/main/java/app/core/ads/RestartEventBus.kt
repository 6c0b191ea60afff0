/*
 * Shares one lazily created RestartEventBus; post emits a RestartApplicationModel to observers
 * subscribed to the subject before the call.
 */
package app.core.ads

import io.reactivex.subjects.PublishSubject

class RestartEventBus {
    val subject = PublishSubject.create<Any>()

    fun post(`object`: RestartApplicationModel) {
        try {
            subject.onNext(`object`)
        }
        catch (npe:NullPointerException){
            npe.printStackTrace()
        }

    }

    companion object {
        @get:JvmName("instanceValue")
        var instance: RestartEventBus? = null
            get() {
                if (field == null) {
                    field = RestartEventBus()
                }
                return field
            }
            private set

        /**
         * Reads via the getter, which creates the bus when the field is null, so the !! holds.
         */
        @JvmStatic
        fun getInstance(): RestartEventBus = instance!!
    }

}
