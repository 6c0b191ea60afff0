/*
 * Adapts a Kotlin function to an RxJava Consumer, handing each received value to it unchanged.
 */
package site

import io.reactivex.functions.Consumer

class FunctionConsumer(private val callbackId: Int, private val callbackMethod: (Any?) -> Unit):
    Consumer<Any?> {
    override fun accept(t: Any?) {
        callbackMethod(t)
    }
}
