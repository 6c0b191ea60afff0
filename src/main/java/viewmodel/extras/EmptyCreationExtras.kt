package viewmodel.extras

import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Extras with nothing in them: every lookup yields null, whatever key is asked for. The library's
 * own empty instance, as its base class cannot be extended outside the library.
 */
val EmptyCreationExtras: CreationExtras
    get() = CreationExtras.Empty
