/*
 * Holds one PostEventBus, reachable only through getInstance, whose post emits a ClearDataModel to
 * subscribers of the subject.
 */
package app.core.ads

import io.reactivex.subjects.PublishSubject

class PostEventBus {
    val subject = PublishSubject.create<Any>()

    fun post(`object`: ClearDataModel) {
        try {
            subject.onNext(`object`)
        }
        catch (npe:NullPointerException){
            npe.printStackTrace()
        }

    }

    companion object {
        private var instance: PostEventBus? = null

        /**
         * Builds the bus on the first call and returns that same object afterwards, since instance
         * is private and never reset.
         */
        fun getInstance(): PostEventBus {
            if (instance == null) {
                instance = PostEventBus()
            }
            return instance!!
        }
    }

}
