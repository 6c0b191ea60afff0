package favourites

import io.reactivex.functions.Consumer

class ActionConsumer<T>(
    // Picks the merged callback; every variant forwards to [callback].
    @JvmField val variant: Int,
    @JvmField val callback: (T) -> Any?,
) : Consumer<T> {

    /**
     * The return value of the callback is discarded, whatever variant is set.
     */
    override fun accept(o: T) {
        callback(o)
    }
}
