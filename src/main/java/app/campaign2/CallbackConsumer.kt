/*
 * An RxJava Consumer that passes each received value to the require callback.
 */
package app.campaign2

import io.reactivex.functions.Consumer

class CallbackConsumer(private val type: Int, private val require: (Any?) -> Unit) : Consumer<Any> {
    override fun accept(value: Any?) {
        // Every branch, including else, calls require with the same value, so type never changes
        // the result.
        when (type) {
            0 -> require(value)
            1, 2, 3 -> require(value)
            4, 5, 6, 7, 8, 9 -> require(value)
            10, 11, 12 -> require(value)
            13 -> require(value)
            14, 15, 16, 17, 18 -> require(value)
            19 -> require(value)
            20, 21, 22, 23 -> require(value)
            24, 25 -> require(value)
            26, 27, 28 -> require(value)
            else -> require(value)
        }
    }
}
