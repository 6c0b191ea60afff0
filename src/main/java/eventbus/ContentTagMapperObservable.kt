package eventbus

import io.reactivex.subjects.PublishSubject

/**
 * Process-wide bus of changes to favourite blog posts, for the favourites lists: the bus the favourite requests publish on (EncoderRegistry).
 */
class ContentTagMapperObservable private constructor() {
    @JvmField
    val interestMapperEventSubject: PublishSubject<Any> = app.handlers.EncoderRegistry.getInstance().encoders as PublishSubject<Any>

    companion object {
        private val instance = ContentTagMapperObservable()

        @JvmStatic
        fun getInstance(): ContentTagMapperObservable = instance
    }
}
