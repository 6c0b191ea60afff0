package viewmodel.extras

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.CreationExtras.Key

class MutableCreationExtras(initialExtras: CreationExtras) : CreationExtras() {
    /** The values held, by key; the library keeps its own map internal. */
    val extras: MutableMap<Key<*>, Any?> = mutableMapOf()

    init{
        // Only this class's extras can be listed, so those are the ones copied.
        if (initialExtras is MutableCreationExtras) extras.putAll(initialExtras.extras)
    }

    override fun <T> get(key: Key<T>): T? = extras[key] as? T

    /**
     * Overwrites any value already held for key, including one copied in init.
     */
    fun<T> put(key: Key<T>, value: T) {
        extras[key] = value
    }
}
