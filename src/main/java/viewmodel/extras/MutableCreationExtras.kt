package viewmodel.extras

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.CreationExtras.Key

class MutableCreationExtras(initialExtras: CreationExtras) : CreationExtras() {
    // The library keeps its map internal, so this class holds its own; only extras of this class can be copied in.
    private val extras = HashMap<Key<*>, Any?>()

    init{
        if (initialExtras is MutableCreationExtras) extras.putAll(initialExtras.extras)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> get(key: Key<T>): T? = extras[key] as? T

    /**
     * Overwrites any value already held for key, including one copied in init.
     */
    fun<T> put(key: Key<T>, value: T) {
        extras[key] = value
    }
}
