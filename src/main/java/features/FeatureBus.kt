package features

import io.reactivex.subjects.PublishSubject

/** Announces changed module settings (feed, campaigns, files...) to the screens that show them. */
class FeatureBus private constructor() {

    @JvmField
    val subject: PublishSubject<Any> = PublishSubject.create()

    companion object {
        @Volatile
        private var instance: FeatureBus? = null

        @JvmStatic
        fun getInstance(): FeatureBus =
            instance ?: synchronized(this) { instance ?: FeatureBus().also { instance = it } }
    }
}
