package androidx.appcompat.app

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/** ViewModelProvider with get under the short name its callers use. */
open class f : ViewModelProvider {
    constructor(owner: ViewModelStoreOwner) : super(owner)

    constructor(owner: ViewModelStoreOwner, factory: Factory) : super(owner, factory)

    constructor(store: ViewModelStore, factory: Factory) : super(store, factory)

    /** The view model of [modelClass] held by the store, created through the factory if absent. */
    fun <T : ViewModel> z(modelClass: Class<T>): T = get(modelClass)
}
