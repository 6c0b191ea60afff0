package observers

import android.content.Context
import io.reactivex.subjects.PublishSubject

/**
 * Carries locale changes: [subject] emits the context whose saved locale was just replaced, so
 * subscribers can reload their strings.
 */
class LocaleChangeObserver {
    val subject: PublishSubject<Context> = PublishSubject.create()
}
