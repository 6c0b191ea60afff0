package compat

import androidx.core.util.ObjectsCompat

/**
 * Null-safe equality of two window insets values.
 */
object WindowInsetsEquality {
    @JvmStatic
    fun areEqual(first: Any?, second: Any?): Boolean = ObjectsCompat.equals(first, second)
}
