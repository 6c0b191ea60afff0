package viewmodel.extras

import androidx.lifecycle.viewmodel.CreationExtras.Key

// The library's CreationExtras constructor is internal to its module, so this stands on its own.
object EmptyCreationExtras {
    /**
     * Every lookup yields null, whatever key is asked for.
     */
    fun <T> get(key: Key<T>): T? = null
}
