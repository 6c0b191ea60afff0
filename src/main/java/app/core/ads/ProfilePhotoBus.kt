package app.core.ads

import io.reactivex.subjects.PublishSubject

/** Tells the screens showing the user's picture that it changed (true when a new one is set). */
object ProfilePhotoBus {
    @JvmField
    val subject: PublishSubject<Boolean> = PublishSubject.create()
}
