/*
 * Pairs a string key with a map of string-to-string entries.
 */
package app.language

import java.util.HashMap

data class TranslatedStringList(
    val key: String,
    val map: HashMap<String, String>
)
