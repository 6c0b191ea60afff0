package viewmodel.extras

/**
 * Extras that start as a copy of other extras and take further values with set; a set overwrites
 * any value already held for its key, including a copied one. This is the library's own class, as
 * the extras base class cannot be extended outside the library.
 */
typealias MutableCreationExtras = androidx.lifecycle.viewmodel.MutableCreationExtras
