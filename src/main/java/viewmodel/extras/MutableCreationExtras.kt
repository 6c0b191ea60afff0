@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package viewmodel.extras

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.CreationExtras.Key

class MutableCreationExtras(initialExtras: CreationExtras) : CreationExtras() {
    /** The values held under their keys (the base class's map, which the library keeps internal). */
    val extras: MutableMap<Key<*>, Any?> get() = map

    init{
        extras.putAll(initialExtras.map)
    }

    override fun <T> get(key: Key<T>): T? = extras[key] as? T

    /**
     * Overwrites any value already held for key, including one copied in init.
     */
    fun<T> put(key: Key<T>, value: T) {
        extras[key] = value
    }
}
