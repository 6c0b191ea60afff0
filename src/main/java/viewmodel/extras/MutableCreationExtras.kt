/*
 * Starts as a copy of another CreationExtras' entries, then lets callers add entries by key, a
 * repeated key replacing its value.
 */
package viewmodel.extras

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.CreationExtras.Key

class MutableCreationExtras(initialExtras: CreationExtras) : CreationExtras() {
    init{
        extras.putAll(initialExtras.extras)
    }

    override fun <T> get(key: Key<T>): T? = extras[key] as? T

    fun<T> put(key: Key<T>, value: T) {
        extras[key] = value
    }
}
