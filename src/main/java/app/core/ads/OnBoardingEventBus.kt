/*
 * Shares one lazily created OnBoardingEventBus; post accepts only an OnBoardingEventModel and
 * pushes it to current subscribers of the subject.
 */
package app.core.ads

import io.reactivex.subjects.PublishSubject

/*
This event bus is to handle on boarding page events
 */
class OnBoardingEventBus {
    val subject = PublishSubject.create<Any>()

    fun post(`object`: OnBoardingEventModel) {
        try {
            subject.onNext(`object`)
        }
        catch (npe:NullPointerException){
            npe.printStackTrace()
        }

    }

    companion object {
        @get:JvmName("instanceValue")
        var instance: OnBoardingEventBus? = null
            get() {
                if (field == null) {
                    field = OnBoardingEventBus()
                }
                return field
            }
            private set

        /**
         * Goes through the instance getter, which builds the bus when the field is null, so the !!
         * holds.
         */
        @JvmStatic
        fun getInstance(): OnBoardingEventBus = instance!!
    }

}
