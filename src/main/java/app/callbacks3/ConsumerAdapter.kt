/*
 * Adapts a one-argument Kotlin function, `AppStartHandler` being one, to RxJava's `Consumer` so it
 * can be handed to `subscribe`. `accept` passes each emitted item to `action` and drops its return
 * value.
 */
package app.callbacks3

import io.reactivex.functions.Consumer

/**
 * Any int is accepted as `index`, including values outside 0–28, since the `else` branch behaves
 * like the rest; an exception from `action` leaves `accept` unchanged.
 */
class ConsumerAdapter(@JvmField val index: Int, @JvmField val action: (Any?) -> Any?) : Consumer<Any?> {

    // Every index forwards the received value to the wrapped action.
    override fun accept(any: Any?) {
        when (index) {
            0 -> action(any)
            1 -> action(any)
            2 -> action(any)
            3 -> action(any)
            4 -> action(any)
            5 -> action(any)
            6 -> action(any)
            7 -> action(any)
            8 -> action(any)
            9 -> action(any)
            10 -> action(any)
            11 -> action(any)
            12 -> action(any)
            13 -> action(any)
            14 -> action(any)
            15 -> action(any)
            16 -> action(any)
            17 -> action(any)
            18 -> action(any)
            19 -> action(any)
            20 -> action(any)
            21 -> action(any)
            22 -> action(any)
            23 -> action(any)
            24 -> action(any)
            25 -> action(any)
            26 -> action(any)
            27 -> action(any)
            28 -> action(any)
            else -> action(any)
        }
    }
}
