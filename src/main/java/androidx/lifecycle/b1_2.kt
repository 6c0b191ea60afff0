package androidx.lifecycle

import androidx.arch.core.util.Function

/**
 * Source observer of a switch-map: each source value is turned by [function] into a LiveData,
 * whose values [result] then follows in place of the previous one's.
 */
class b1_2(private val function: Function<Any?, Any?>, private val result: MediatorLiveData<Any?>) : Observer<Any?> {
    private var current: LiveData<Any?>? = null

    override fun onChanged(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        val next = function.apply(value) as LiveData<Any?>?
        if (current === next) {
            return
        }
        current?.let { result.removeSource(it) }
        current = next
        next?.let { result.addSource(it) { item -> result.value = item } }
    }
}
