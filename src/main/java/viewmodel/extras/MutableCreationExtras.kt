package viewmodel.extras

import androidx.lifecycle.viewmodel.CreationExtras.Key

// The library's CreationExtras constructor is internal to its module, so this holder stands on
// its own with the same get/put.
class MutableCreationExtras(initialExtras: Any?) {
    /** The values held, by key; the library keeps its own map internal. */
    val extras: MutableMap<Key<*>, Any?> = mutableMapOf()

    init{
        // Only this class's extras can be listed, so those are the ones copied.
        if (initialExtras is MutableCreationExtras) extras.putAll(initialExtras.extras)
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> get(key: Key<T>): T? = extras[key] as? T

    /**
     * Overwrites any value already held for key, including one copied in init.
     */
    fun<T> put(key: Key<T>, value: T) {
        extras[key] = value
    }
}
