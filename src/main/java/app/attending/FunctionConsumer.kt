/*
 * Adapts a Kotlin function to an RxJava Consumer by passing each emitted value straight to it.
 * Every branch, the else included, makes the same call, so type never changes what happens; it is
 * only stored.
 */
package app.attending

import io.reactivex.functions.Consumer


/**
 * function receives the value unchanged and its Unit result is discarded. Anything it throws
 * propagates out of accept.
 */
class FunctionConsumer(val type: Int,
                       val function: Function1<Any, Unit>) : Consumer<Any> {
    override fun accept(any: Any) {
        when (type) {
            9 -> {
                function.invoke(any)
            }
            10 -> {
                function.invoke(any)
            }
            11 -> {
                function.invoke(any)
            }
            12 -> {
                function.invoke(any)
            }
            13 -> {
                function.invoke(any)
            }
            14 -> {
                function.invoke(any)
            }
            15 -> {
                function.invoke(any)
            }
            16 -> {
                function.invoke(any)
            }
            17 -> {
                function.invoke(any)
            }
            18 -> {
                function.invoke(any)
            }
            19 -> {
                function.invoke(any)
            }
            20 -> {
                function.invoke(any)
            }
            21 -> {
                function.invoke(any)
            }
            22 -> {
                function.invoke(any)
            }
            23 -> {
                function.invoke(any)
            }
            24 -> {
                function.invoke(any)
            }
            25 -> {
                function.invoke(any)
            }
            26 -> {
                function.invoke(any)
            }
            27 -> {
                function.invoke(any)
            }
            28 -> {
                function.invoke(any)
            }
            else -> {
                // Types outside 9 to 28 reach the function too, so no value is dropped.
                function.invoke(any)
            }
        }
    }
}
