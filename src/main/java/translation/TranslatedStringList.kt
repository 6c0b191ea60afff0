/*
 * Pairs a key string with a HashMap of strings; data-class equality compares both.
 */
package translation

import java.util.HashMap

data class TranslatedStringList(
    val key: String,
    val map: HashMap<String, String>
)
