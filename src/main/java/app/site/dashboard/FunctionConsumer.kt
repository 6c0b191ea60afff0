/*
 * Turns a Kotlin function into an RxJava Consumer. Every index, listed or not, calls the function
 * once with the emitted value.
 */
package app.site.dashboard

import io.reactivex.functions.Consumer

public class FunctionConsumer<T>(
    @JvmField val index: Int,
    @JvmField val function: (T) -> Any?) : Consumer<T> {

    override fun accept(t: T) {
        when(index){

            0 -> function(t)
            1 -> function(t)
            2 -> function(t)
            3 -> function(t)
            4 -> function(t)
            5 -> function(t)
            else -> function(t)
        }
    }
}
