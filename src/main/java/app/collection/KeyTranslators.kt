package app.collection

import com.google.firebase.database.collection.ImmutableSortedMap

/** Key translators for building sorted maps from a key list and a value map. */
object KeyTranslators {
    /** Looks a key up as it is: the value map is keyed by the same objects as the key list. */
    @JvmField
    val DEFAULT: ImmutableSortedMap.Builder.KeyTranslator<Any?, Any?> =
        ImmutableSortedMap.Builder.KeyTranslator { key -> key }
}
