package surveybus

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/** Survey changes (a survey answered or dismissed) for the detail screens that show the survey banner. */
class SurveyEventBus private constructor() {

    private val subject: PublishSubject<Any> = PublishSubject.create()

    /** The stream itself (a PublishSubject), so screens subscribe to and post through it. */
    val observable: Observable<Any> get() = subject

    companion object {
        private val instance = SurveyEventBus()

        @JvmStatic
        fun getInstance(): SurveyEventBus = instance
    }
}
