package app.content.ui

import io.reactivex.functions.Consumer

/**
 * Adapts a Function1 (a result or error handler of the content detail screen) to an RxJava
 * Consumer; [id] names the subscription it serves and does not change what is called.
 */
class ContentFunction1Consumer(val id: Int, val callback: Function1<Any?, Any?>) : Consumer<Any?> {
    override fun accept(t: Any?) {
        callback(t)
    }
}
