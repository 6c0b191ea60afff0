package rxadapters

import io.reactivex.functions.Function

/**
 * Rx map step that hands each value (or, in onErrorReturn, the failure) to [mapper]; [kind] tags
 * which request of the screen the step belongs to.
 */
class MapFunction<T : Any, R : Any>(@JvmField val kind: Int, private val mapper: (T) -> R) : Function<T, R> {
    override fun apply(value: T): R = mapper(value)
}
