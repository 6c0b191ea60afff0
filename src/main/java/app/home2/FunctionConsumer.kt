/*
 * An RxJava Consumer that hands each item it receives to the onNext function unchanged. The kind
 * value picks a branch in accept, but every branch, including the else branch, makes the same
 * single call.
 */
package app.home2

import io.reactivex.functions.Consumer

class FunctionConsumer(private val kind: Int, private val onNext: (Any) -> Unit) :
    Consumer<Any> {


    override fun accept(t: Any) {

        // Any kind ends in onNext(t), whether it is listed or not, so the value of kind never
        // changes what is forwarded or how often.
        when (kind) {
            18 -> {

                onNext(t)
            }
            21 -> {

                onNext(t)
            }
            22 -> {

                onNext(t)

            }
            23 -> {
                onNext(t)
            }
            24 -> {

                onNext(t)
            }

            25 -> {

                onNext(t)
            }
            26 -> {

                onNext(t)

            }
            27 -> {

                onNext(t)
            }
            28 -> {

                onNext(t)

            }
            0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 19, 20 -> {

                onNext(t)
            }
            else -> {

                onNext(t)

            }
        }
    }

}
