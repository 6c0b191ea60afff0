/*
 * Adapts a Kotlin function to an RxJava Consumer, calling it per value.
 */
package app.carousel2

import io.reactivex.functions.Consumer

class FunctionConsumer<T>(
    private val func : Function1<T, Unit>
) : Consumer<T> {

    override fun accept(t: T) {
        func(t)
    }
}
