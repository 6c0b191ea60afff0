/*
 * Adapts a plain Kotlin function to the AndroidX Observer interface so it can be registered on a
 * LiveData, forwarding each change to callback. The kind value picks a branch of onChanged, and
 * every branch, including else, passes the received value to callback unchanged, so the result is
 * the same for any integer kind.
 */
package app.recognition2

import androidx.lifecycle.Observer

/**
 * Both fields are fixed at construction; callback takes Any? because the observer is typed
 * Observer<Any?> and can be attached to LiveData of any element type.
 */
class LiveDataObserver(
    val kind: Int,
    val callback: (Any?) -> Unit,
): Observer<Any?> {

    /**
     * The value may be null, and it is passed on as is without any cast or check.
     */
    override fun onChanged(value: Any?) {
        // For example, kind 3 and kind 99 both end in callback(value), the second through the else
        // branch.
        when (kind) {
            0 -> {
                callback(value)
            }
            1 -> {
                callback(value)
            }
            2 -> {
                callback(value)
            }
            3 -> {
                callback(value)
            }
            4 -> {
                callback(value)
            }
            5 -> {
                callback(value)
            }
            6 -> {
                callback(value)
            }
            7 -> {
                callback(value)
            }
            8 -> {
                callback(value)
            }
            9 -> {
                callback(value)
            }
            10 -> {
                callback(value)
            }
            11 -> {
                callback(value)
            }
            12 -> {
                callback(value)
            }
            13 -> {
                callback(value)
            }
            14 -> {
                callback(value)
            }
            15 -> {
                callback(value)
            }
            16 -> {
                callback(value)
            }
            17 -> {
                callback(value)
            }
            18 -> {
                callback(value)
            }
            19 -> {
                callback(value)
            }
            20 -> {
                callback(value)
            }
            21 -> {
                callback(value)
            }
            22 -> {
                callback(value)
            }
            23 -> {
                callback(value)
            }
            24 -> {
                callback(value)
            }
            25 -> {
                callback(value)
            }
            26 -> {
                callback(value)
            }
            27 -> {
                callback(value)
            }
            28 -> {
                callback(value)
            }
            else -> {
                callback(value)
            }
        }
    }
}
