/*
 * Shares one lazily created ShareEventBus; post accepts any object and emits it to current
 * subscribers of the subject.
 */
package app.core.ads

import io.reactivex.subjects.PublishSubject

class ShareEventBus {
    val subject = PublishSubject.create<Any>()

    fun post(`object`: Any) {
        try {
            subject.onNext(`object`)
        }
            catch (npe:NullPointerException){
                npe.printStackTrace()
            }
        catch (e: Exception){
            e.printStackTrace()
        }
    }

    companion object {
        var instance: ShareEventBus? = null
            get() {
                if (field == null) {
                    field = ShareEventBus()
                }
                return field
            }
            private set
    }

}
