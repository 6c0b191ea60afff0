package surveys

import io.reactivex.subjects.PublishSubject

/** Tells the screens showing the survey alert banner that the pending surveys changed. */
class SurveyBus private constructor() {

    val subject: PublishSubject<SurveyEvent> = PublishSubject.create()

    fun emit(event: SurveyEvent) = subject.onNext(event)

    companion object {
        private val instance = SurveyBus()

        @JvmStatic
        fun getInstance(): SurveyBus = instance
    }
}
