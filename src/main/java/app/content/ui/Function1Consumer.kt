/*
 * Adapts a Kotlin function to an RxJava Consumer so it can be passed to subscribe as either the
 * success or the error handler.
 */
package app.content.ui

import io.reactivex.functions.Consumer

/**
 * id selects a branch, but every branch, including else, makes the same call. Any id therefore
 * behaves the same, whether it is negative or above 28. The callback's return value is discarded.
 */
class Function1Consumer(val id: Int, val callback: Function1<Any, Any?>): Consumer<Any> {
    /**
     * Each emitted item or error is passed unchanged to callback; an exception thrown by callback
     * propagates out of accept to RxJava.
     */
    override fun accept(t: Any) {
        when(id){
            0 -> {
                callback(t)
                return
            }
            1 -> {
                callback(t)
                return
            }
            2 -> {
                callback(t)
                return
            }
            3 -> {
                callback(t)
                return
            }
            4 -> {
                callback(t)
                return
            }
            5 -> {
                callback(t)
                return
            }
            6 -> {
                callback(t)
                return
            }
            7 -> {
                callback(t)
                return
            }
            8 -> {
                callback(t)
                return
            }
            9 -> {
                callback(t)
                return
            }
            10 -> {
                callback(t)
                return
            }
            11 -> {
                callback(t)
                return
            }
            12 -> {
                callback(t)
                return
            }
            13 -> {
                callback(t)
                return
            }
            14 -> {
                callback(t)
                return
            }
            15 -> {
                callback(t)
                return
            }
            16 -> {
                callback(t)
                return
            }
            17 -> {
                callback(t)
                return
            }
            18 -> {
                callback(t)
                return
            }
            19 -> {
                callback(t)
                return
            }
            20 -> {
                callback(t)
                return
            }
            21 -> {
                callback(t)
                return
            }
            22 -> {
                callback(t)
                return
            }
            23 -> {
                callback(t)
                return
            }
            24 -> {
                callback(t)
                return
            }
            25 -> {
                callback(t)
                return
            }
            26 -> {
                callback(t)
                return
            }
            27 -> {
                callback(t)
                return
            }
            28 -> {
                callback(t)
                return
            }
            else -> {
                // Ids outside 0 to 28 land here and still invoke callback exactly as the numbered
                // branches do.
                callback(t)
                return
            }
        }
    }

}
