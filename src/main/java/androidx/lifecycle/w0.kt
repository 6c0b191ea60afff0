/*
 * Produces the bundle a saved state registry stores. Any earlier restored bundle c is copied
 * first. Then each entry of the map in the lazily fetched view model adds its own bundle under its
 * key, replacing a restored bundle with the same key.
 */
package androidx.lifecycle

import android.os.Bundle

import androidx.savedstate.SavedStateRegistry

class w0 constructor(
    savedStateRegistry: SavedStateRegistry,
    viewModelStoreOwner: androidx.fragment.app.FragmentActivity
) : SavedStateRegistry.SavedStateProvider {
    @JvmField
    var b = false
    @JvmField
    var c: Bundle? = null
    @JvmField
    val a: SavedStateRegistry = savedStateRegistry
    @JvmField
    val d: Lazy<Any?> = lazy { v0_2(viewModelStoreOwner, 0).invoke() }

    override fun saveState(): Bundle {
        val bundle = Bundle()
        val restoredState = c
        if (restoredState != null) {
            bundle.putAll(restoredState)
        }
        var key: String
        var savedState: Bundle
        val entries: Iterator<*> = (d.value as x0_2).f.entries.iterator()
        while (entries.hasNext()) {
            val entry = entries.next() as Map.Entry<*, *>
            key = entry.key as String
            savedState = ((entry.value) as t0_2).e.saveState()
            // Bundle compares by reference here, so only the shared empty instance is skipped; a
            // freshly made empty bundle is still stored.
            if (savedState != Bundle.EMPTY) {
                bundle.putBundle(key, savedState)
            }
        }
        b = false
        return bundle
    }
}
