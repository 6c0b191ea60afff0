// CreationExtras opens its constructor and map only to its own module; these extras extend it like the library's own.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package viewmodel.extras

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.CreationExtras.Key

object EmptyCreationExtras : CreationExtras() {
    /**
     * Every lookup yields null, whatever key is asked for.
     */
    override fun <T> get(key: Key<T>): T? = null
}
