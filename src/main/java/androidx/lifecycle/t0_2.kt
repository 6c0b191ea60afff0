package androidx.lifecycle

import androidx.savedstate.SavedStateRegistry

/** A saved state [handle] with the provider ([e]) that writes its values out when state is saved. */
class t0_2(@JvmField val handle: SavedStateHandle) {
    @JvmField
    val e: SavedStateRegistry.SavedStateProvider = handle.savedStateProvider()
}
