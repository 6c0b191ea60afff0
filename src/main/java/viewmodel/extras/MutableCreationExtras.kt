// CreationExtras opens its constructor and map only to its own module; these extras extend it like the library's own.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package viewmodel.extras

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.CreationExtras.Key

class MutableCreationExtras(initialExtras: CreationExtras) : CreationExtras() {
    init{
        map.putAll(initialExtras.map)
    }

    override fun <T> get(key: Key<T>): T? = map[key] as? T

    /**
     * Overwrites any value already held for key, including one copied in init.
     */
    fun<T> put(key: Key<T>, value: T) {
        map[key] = value
    }
}
